package app.address

import q1.j_2

internal object PaddedBoxComposables {

    /**
     * Kind 0 means this content draws the box, never building a listener.
     */
    val paddedBoxContent = j_2(false, 307027376, PaddedBoxOrStoreFactory(0))
}

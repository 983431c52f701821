package app.windowmode

import util.Callback2

/**
 * Lets observers follow multi-window changes. Removal takes the same listener instance that was
 * added.
 */
interface MultiWindowModeHost {

    fun addOnMultiWindowModeChangedListener(listener: Callback2<MultiWindowModeState>)

    fun removeOnMultiWindowModeChangedListener(listener: Callback2<MultiWindowModeState>)
}

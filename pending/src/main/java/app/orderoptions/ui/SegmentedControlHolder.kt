package app.orderoptions.ui

import q1.j_2

/**
 * A single shared wrapper around the kind 0 lambda, created once when the object is first loaded.
 */
object SegmentedControlHolder {
    @JvmField
    val lambda: j_2 = j_2(
        false,
        -392019538,
        SegmentedControlLambda(
            kind = 0
        )
    )
}

package app.orderoptions.ui

import ui.v0_2
import q1.j_2

/**
 * Both wrappers are built once, when the object is first loaded, and reused on every access.
 */
object SegmentedControlLambdas {
    val firstLambda = j_2(
        false,
        247615723,
        v0_2(1)
    )

    val secondLambda = j_2(
        false,
        1444692372,
        OrderOptionsPlaceholderContent()
    )
}

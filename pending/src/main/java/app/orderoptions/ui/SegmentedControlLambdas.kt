/*
 * Holds two singleton composable lambdas, one around v0_2(1) and one around
 * OrderOptionsPlaceholderContent.
 */
package app.orderoptions.ui

import ui.v0_2
import androidx.compose.runtime.internal.composableLambdaInstance

object SegmentedControlLambdas {
    val firstLambda = composableLambdaInstance(247615723, false,
        v0_2(1)
    )

    val secondLambda = composableLambdaInstance(1444692372, false,
        OrderOptionsPlaceholderContent()
    )
}

/*
 * Keeps a single composable lambda around SegmentedControlLambda with kind 0, created once with
 * the object.
 */
package app.orderoptions.ui

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object SegmentedControlHolder {
    @JvmField
    val lambda: ComposableLambda = composableLambdaInstance(-392019538, false,
        SegmentedControlLambda(
            kind = 0
        )
    )
}

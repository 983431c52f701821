/*
 * Exposes a single static field that wraps a PreviewContentBody in a composable lambda instance.
 */
package app.ui.preview

import app.restaurants.ui.PreviewContentBody
import androidx.compose.runtime.internal.composableLambdaInstance

object PreviewLambdas {
    @JvmField
    val previewContent = composableLambdaInstance(-426398407, false, PreviewContentBody())
}

/*
 * Holds one shared, untracked composable lambda, created once around cancelButtonContent.
 */
package app.order.confirmation

import androidx.compose.runtime.internal.composableLambdaInstance

object AppStateHolder {
    @JvmField
    val state = composableLambdaInstance(-1447213745, false, cancelButtonContent)
}

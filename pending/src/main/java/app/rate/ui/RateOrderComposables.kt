/*
 * Keeps one composable lambda instance wrapping DefaultContentLambda(1), built once when the
 * object is first accessed.
 */
package app.rate.ui

import androidx.compose.runtime.internal.composableLambdaInstance
import app.contentlambdas.DefaultContentLambda

internal object RateOrderComposables {

    val defaultContent = composableLambdaInstance(
        -809127951,
        false,
        DefaultContentLambda(1),
    )
}

/*
 * Holds three composable lambdas that are created once, each wrapping its own map content object,
 * so callers reuse the same instances instead of building new ones.
 */
package app.restaurant.map

import composables.FirstMapContent
import composables.SecondMapContent
import composables.ThirdMapContent
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletons {
    @JvmField
    val lambda1 = composableLambdaInstance(-742336525, false, FirstMapContent(1))

    @JvmField
    val lambda2 = composableLambdaInstance(-836546969, false, SecondMapContent(1))

    @JvmField
    val lambda3 = composableLambdaInstance(1753871914, false, ThirdMapContent(1))
}

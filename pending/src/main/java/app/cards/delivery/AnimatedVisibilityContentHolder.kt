/*
 * Holds one shared composable lambda wrapping AnimatedVisibilityContent, built once when the
 * object is first loaded.
 */
package app.cards.delivery

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object AnimatedVisibilityContentHolder {
    @JvmField
    val animatedVisibilityContent = composableLambdaInstance(2107871322, false, AnimatedVisibilityContent())
}

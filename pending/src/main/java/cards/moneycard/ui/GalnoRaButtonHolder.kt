/*
 * Holds one shared composable lambda instance, keyed 1458579709, that wraps GalnoRaButtonLambda so
 * every caller reuses the same object.
 */
package cards.moneycard.ui

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object GalnoRaButtonHolder {

    @JvmField
    val buttonContent: ComposableLambda = composableLambdaInstance(1458579709, false, GalnoRaButtonLambda())
}

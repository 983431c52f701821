/*
 * Dispatches on the branch number given to its constructor. Branch 0 draws the new_shekel_sign
 * string resource in the regular 14-sized style. Any other number resolves a TokenProvider from
 * the Koin scope and wraps it in a new AuthInterceptor. ComposableLambdas.shekelLambda uses branch
 * 0.
 */
package app.moneycard.limits

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import org.koin.core.scope.Scope as KoinScope
import org.koin.core.parameter.ParametersHolder
import app.groceries.ui.ColorTokens
import app.lambdas.TextComponents
import app.network3.AuthInterceptor
import app.network3.TokenProvider
import ralvolor.regularTextStyle
import app.ui.tokens.DimensionTokens
import com.alvora.tbapp.R
import kotlin.jvm.internal.Reflection

class CurrencyServiceLambda(@JvmField val `$arity`: Int) : Function2<Any?, Any?, Any?> {
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
    when (`$arity`) {
        0 -> {
            val compositionLocalOf = p1 as Composer
            val i = p2 as Int
            if ((i and 3) != 2 || !compositionLocalOf.skipping) {
                (@Composable {
                    TextComponents.Text(stringResource(R.string.new_shekel_sign), style = regularTextStyle(0, 28, ColorTokens.textPrimary, DimensionTokens.sp(14)))
                } as (Composer, Int) -> Unit)(compositionLocalOf, 0)
            } else {
                compositionLocalOf.skipToGroupEnd()
            }
            return Unit
        }
        else -> {
            val scope = p1 as KoinScope
            val params = p2 as ParametersHolder
            // get is called with no qualifier and no parameters; the result is cast to
            // TokenProvider, so an instance of another type throws ClassCastException.
            return AuthInterceptor(scope.get(Reflection.getOrCreateKotlinClass(TokenProvider::class.java), null, null) as TokenProvider)
        }
    }
}
}

package app.moneycard.limits

import androidx.compose.runtime.Composer
import app.core.KoinScope
import app.core.ParametersHolder
import app.groceries.ui.ColorTokens
import app.lambdas.TextComponents
import app.network3.AuthInterceptor
import app.network3.TokenProvider
import app.ui.attrs.StringResolver
import ralvolor.regularTextStyle
import app.ui.tokens.DimensionTokens
import com.alvora.tbapp.R
import kotlin.jvm.internal.Reflection

/**
 * There is a single constructor, and the value goes straight in. 0 draws the currency sign; every
 * other value builds an AuthInterceptor.
 */
class CurrencyServiceLambda(@JvmField val `$arity`: Int) : Function2<Any?, Any?, Any?> {
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
    when (`$arity`) {
        0 -> {
            val compositionLocalOf = p1 as Composer
            val i = p2 as Int
            if (compositionLocalOf.t(i and 1, i and 3 != 2)) {
                // The sign is read from string resources, not written in code, so resource
                // overrides can change it.
                val string = StringResolver.resolve(compositionLocalOf, R.string.new_shekel_sign)
                // Both flag arguments are 0 here, while the other text bodies pass 6 as the first
                // one.
                val i2 = 0
                TextComponents(
                    string,
                    null,
                    0L,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    regularTextStyle(0, 28, ColorTokens.textPrimary, DimensionTokens.sp(14)),
                    compositionLocalOf,
                    i2,
                    i2,
                    131070
                )
            } else {
                compositionLocalOf.H()
            }
            return Unit
        }
        else -> {
            val scope = p1 as KoinScope
            val params = p2 as ParametersHolder
            // TokenProvider is looked up with no qualifier and no parameters. The cast throws if
            // the scope returns another type.
            return AuthInterceptor(scope.get(Reflection.getOrCreateKotlinClass(TokenProvider::class.java), null, null) as TokenProvider)
        }
    }
}
}

package app.moneycard.limits

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.core.KoinScope
import app.core.ParametersHolder
import app.di.androidContextOf
import app.groceries.ui.ColorTokens
import app.lambdas.TextComponents
import app.network2.AppVersionInterceptor
import app.restaurant.menu.compose.SectionHint
import ralvolor.regularTextStyle
import app.ui.tokens.DimensionTokens

/**
 * Only branches 0 and 1 have their own bodies, so the default value 2, like any larger value,
 * reaches SectionHint.
 */
class ContextServiceLambda : Function2<Any?, Any?, Any?> {
    // Selects which of the bodies below runs.
    @JvmField
    val `$arity`: Int

    constructor(i: Int) {
        `$arity` = 2
    }

    constructor(i: Int, b: Byte) {
        `$arity` = i
    }

    override operator fun invoke(p1: Any?, p2: Any?): Any? {
    when (`$arity`) {
        0 -> {
            val compositionLocalOf = p1 as Composer
            val i = p2 as Int
            if (compositionLocalOf.t(i and 1, i and 3 != 2)) {
                TextComponents(
                    "0",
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
                    6,
                    0,
                    131070
                )
            } else {
                compositionLocalOf.H()
            }
            return Unit
        }
        1 -> {
            val scope = p1 as KoinScope
            val params = p2 as ParametersHolder
            // The interceptor gets the application Context, which lasts as long as the process,
            // not the shorter-lived Context that androidContextOf might return.
            val applicationContext = androidContextOf(scope).getApplicationContext()
            return AppVersionInterceptor(applicationContext)
        }
        else -> {
            // p2 is read as a number but discarded, and SectionHint always gets
            // updateChangedFlags(1).
            val composer = p1 as Composer
            (p2 as Number).toInt()
            SectionHint(composer, updateChangedFlags(1))
            return Unit
        }
    }
}
}

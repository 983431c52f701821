/*
 * Dispatches on its branch number: branch 0 draws the text "0" in the regular 14-sized style,
 * branch 1 builds an AppVersionInterceptor from the application context of the Koin scope's
 * Android context, and any other number draws SectionHint. ComposableLambdas.contextLambda uses
 * branch 0.
 */
package app.moneycard.limits

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import org.koin.android.ext.koin.androidContext as androidContextOf
import org.koin.core.scope.Scope as KoinScope
import org.koin.core.parameter.ParametersHolder
import app.groceries.ui.ColorTokens
import app.lambdas.TextComponents
import app.network2.AppVersionInterceptor
import restaurant.menu.compose.SectionHint
import ralvolor.regularTextStyle
import app.ui.tokens.DimensionTokens

class ContextServiceLambda : Function2<Any?, Any?, Any?> {
    // Selects which of the bodies below runs.
    @JvmField
    val `$arity`: Int

    /**
     * The argument is ignored, and the branch is fixed at 2, the SectionHint body.
     */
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
            // Drawing is skipped only when the low two flag bits equal 2 and the composer is
            // skipping. Flags 2 with skipping true reach skipToGroupEnd, while flags 0 always
            // draw.
            if ((i and 3) != 2 || !compositionLocalOf.skipping) {
                (@Composable {
                    TextComponents.Text("0", style = regularTextStyle(0, 28, ColorTokens.textPrimary, DimensionTokens.sp(14)))
                } as (Composer, Int) -> Unit)(compositionLocalOf, 6)
            } else {
                compositionLocalOf.skipToGroupEnd()
            }
            return Unit
        }
        1 -> {
            val scope = p1 as KoinScope
            val params = p2 as ParametersHolder
            val applicationContext = scope.androidContextOf().getApplicationContext()
            return AppVersionInterceptor(applicationContext)
        }
        else -> {
            val composer = p1 as Composer
            (p2 as Number).toInt()
            (@Composable { SectionHint() } as (Composer, Int) -> Unit)(composer, 1)
            return Unit
        }
    }
}
}

/*
 * Dispatches on its branch number to one of four unrelated bodies: branch 0 draws the text "0",
 * branch 1 reads the current NavigationRoute from a NavigationController, branch 2 returns
 * NetworkConfig(0) for a scope-and-parameters call, and any other number draws SectionLabel.
 * ComposableLambdas.headerLambda uses branch 0.
 */
package app.moneycard.limits

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.core.KoinScope
import app.core.ParametersHolder
import app.groceries.ui.ColorTokens
import app.lambdas.NavigationController
import app.lambdas.NavigationRoute
import app.lambdas.TextComponents
import app.network2.NetworkConfig
import app.restaurant.menu.compose.SectionLabel
import ralvolor.regularTextStyle
import app.ui.tokens.DimensionTokens
import saveable.Validator

class DependencyFactoryLambda : Function2<Any?, Any?, Any?> {
    // Selects which of the bodies below runs.
    @JvmField
    val `$arity`: Int

    /**
     * The argument is ignored; this constructor always selects the last branch.
     */
    constructor(i: Int) {
        `$arity` = 3
    }

    /**
     * The Byte only tells this overload apart from the other one; i becomes the branch number.
     */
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
            val validator = p1 as Validator
            // The validator is not used; the cast throws ClassCastException when the anchor
            // state's current value is not a NavigationRoute.
            return (p2 as NavigationController).anchorState.currentValue.value as NavigationRoute
        }
        2 -> {
            val scope = p1 as KoinScope
            val params = p2 as ParametersHolder
            // scope and params are cast but never read, and each call returns a new NetworkConfig.
            return NetworkConfig(0)
        }
        else -> {
            val composer = p1 as Composer
            (p2 as Number).toInt()
            SectionLabel(composer, updateChangedFlags(1))
            return Unit
        }
    }
}
}

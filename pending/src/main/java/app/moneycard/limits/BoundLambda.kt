/*
 * Holds a receiver and a branch number and acts as a two-argument function. Branch 0 casts the
 * receiver to SheetState and, when composer.t returns true for the flags, draws a SheetContainer
 * with RuleCardLambdas.ruleCardLambda as content; any other branch returns the receiver unchanged.
 */
package app.moneycard.limits

import androidx.compose.runtime.Composer
import app.lambdas.SheetContainer
import app.lambdas.SheetState

class BoundLambda(@JvmField val `$tmp0_rcvr`: Any?, @JvmField val `$arity`: Int) : Function2<Any?, Any?, Any?> {
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
    when (`$arity`) {
        0 -> {
            val sheetState = `$tmp0_rcvr` as SheetState
            val compositionLocalOf = p1 as Composer
            val i = p2 as Int
            if (compositionLocalOf.t(i and 1, i and 3 != 2)) {
                SheetContainer(sheetState, null, RuleCardLambdas.ruleCardLambda, compositionLocalOf, 6 or 384, 2)
            } else {
                compositionLocalOf.H()
            }
            return Unit
        }
        else -> {
            return `$tmp0_rcvr`
        }
    }
}
}

/*
 * Pairs a target with a dispatchId that is fixed by the constructor used, so invoke knows how to
 * cast the target and which arguments it reads.
 */
package app.nav.graph

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.mobilepayment.restaurants.RestaurantsSearchViewModelBase

/**
 * Two-argument callback that either redraws host content or forwards a selection change.
 */
class NavLambdaAdapter : (Any?, Any?) -> Any? {
    private val dispatchId: Int
    private val target: Any

    constructor(state: HostContentState, flags: Int) {
        dispatchId = 0
        target = state
    }

    constructor(handler: RestaurantsSearchViewModelBase) {
        dispatchId = 1
        target = handler
    }

    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        when (dispatchId) {
            0 -> {
                // Uses p1 as the Composer and passes fixed changed flags, updateChangedFlags(1).
                renderHostContent(target as HostContentState, p1 as Composer, updateChangedFlags(1))
                return Unit
            }
            else -> {
                (target as RestaurantsSearchViewModelBase).updateMoneyCard(p1 as String, p2 as Boolean)
                return Unit
            }
        }
    }
}

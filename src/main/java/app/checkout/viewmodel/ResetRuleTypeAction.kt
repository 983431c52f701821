/*
 * Marks the rule-type reset as pending. If the order state has a restaurant, it fetches that
 * restaurant's order time and applies it as the current rule type.
 */
package app.checkout.viewmodel

import app.flowstate.CompletableState
import kotlinx.coroutines.flow.update

class ResetRuleTypeAction(
    private val resumedViewModel: CheckoutViewModel,
) {
    suspend operator fun invoke() {
        resumedViewModel.mutableState.update { it.copy(resetRuleTypeState = CompletableState.Pending) }
        // Without a restaurant nothing more happens here, and the state stays Pending.
        resumedViewModel.getOrderState().restaurant?.let { restaurant ->
            val rule = resumedViewModel.checkoutInteractor.fetchOrderTime(restaurant)
            resumedViewModel.setCurrentRuleType(rule)
        }
    }
}

/*
 * Refetches delivery rules after the user cancels removing unavailable dishes, with the page
 * loading state driven through runWithCallbacks.
 */
package app.checkout.viewmodel

import app.flowstate.isLoading
import app.menu.usecases.DishValidation
import kotlinx.coroutines.flow.update

internal suspend fun CheckoutViewModel.removeUnavailableDishesCancelled() {
    runWithCallbacks(
        stateTransform = this::updatePageLoadingState,
        call = {
            val uiResult = checkoutInteractor.deliveryRulesProvider.fetch()
            if (uiResult.isLoading) {
                // Validation is reset to Valid only while the fetch result is loading; other
                // results leave it unchanged.
                orderState.update { it.copy(validation = DishValidation.Valid) }
            }
            uiResult
        }
    )
}

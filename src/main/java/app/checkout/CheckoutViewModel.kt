/*
 * Holds the current checkout sheet state in a StateFlow that starts at NoError, and setState
 * replaces it whole. The companion helper changes only a DishesUnavailable state: it copies that
 * state's fields with the new showLoader and always resets showSecondaryLoader to false. Any other
 * state is left as it is.
 */
package app.checkout

import kotlinx.coroutines.flow.MutableStateFlow

class CheckoutViewModel {
    val stateFlow = MutableStateFlow<CheckoutError>(CheckoutError.NoError)

    fun setState(updatedState: CheckoutError) {
        stateFlow.value = updatedState
    }

    companion object {
        fun setShowLoader(viewModel: CheckoutViewModel, showLoader: Boolean) {
            val value = viewModel.stateFlow.value
            if (value is CheckoutError.DishesUnavailable) {
                viewModel.setState(
                    CheckoutError.DishesUnavailable(
                        availableDishes = value.availableDishes,
                        unavailableDishes = value.unavailableDishes,
                        restaurant = value.restaurant,
                        realRuleType = value.realRuleType,
                        selectedOrderTime = value.selectedOrderTime,
                        showLoader = showLoader,
                        showSecondaryLoader = false
                    )
                )
            }
        }
    }
}

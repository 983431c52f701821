/*
 * Turns cart side effects from the order view model into error-dialog state and screen callbacks.
 * Each emitted value is cast to CartEffect, so collecting a flow of any other item type throws on
 * the first item. Apart from NoEffect, each branch does one of two things. It writes the shared
 * errorDialogType, message and errorType holders that drive the error dialog, or it calls into
 * ShoppingCartCallbacks, sometimes after setting the loading holder to false.
 */
package app.shoppingcart.compose

import androidx.compose.runtime.MutableState
import app.order.ui.OrderViewModel
import com.alvora.tbapp.features.order.models.ErrorType
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import com.alvora.tbapp.features.shoppingcart.compose.ErrorDialogType
import delivery.rules.isFutureRule
import kotlinx.coroutines.flow.FlowCollector
import shoppingcart.events.CartEffect
import shoppingcart.events.CartEvent

internal class CheckoutEventEmitter<T>(
    private val viewModel: OrderViewModel,
    private val callbacks: ShoppingCartCallbacks,
    private val errorDialogType: MutableState<ErrorDialogType?>,
    private val message: MutableState<String?>,
    private val errorType: MutableState<ErrorType?>,
    private val restaurant: MutableState<RestaurantData?>,
    private val isLoading: MutableState<Boolean?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (val event = value as CartEffect) {
            CartEffect.NoEffect -> Unit

            is CartEffect.ShowMinimumNotReachedError -> {
                // The Retried event goes to the view model before any dialog holder changes.
                // errorDialogType is written last, once message and errorType already hold this
                // effect's values.
                viewModel.handleEvent(CartEvent.Retried)
                message.value = event.message
                errorType.value = event.toErrorType()
                errorDialogType.value = ErrorDialogType.MinimumNotReached
            }

            is CartEffect.ShowRestaurantClosedError -> {
                // The dialog offers the other route when the restaurant still serves it
                if (restaurant.value?.selectedRoute?.isPickup() == true) {
                    val pickupRules = restaurant.value?.deliveryRules
                    // With pickup selected, a delivery rule that is active now, or one that
                    // isFutureRule accepts, yields OpenForDeliveryOnly. A null or empty rule list,
                    // or rules that match neither test, yield RestaurantClosed. Example: three
                    // delivery rules, none active now and one in the future, give
                    // OpenForDeliveryOnly.
                    errorDialogType.value = when {
                        pickupRules?.any { it.isActiveNow } == true ->
                            ErrorDialogType.OpenForDeliveryOnly

                        pickupRules?.any { it.isFutureRule() } == true ->
                            ErrorDialogType.OpenForDeliveryOnly

                        else ->
                            ErrorDialogType.RestaurantClosed
                    }
                } else if (restaurant.value?.selectedRoute?.isDelivery() == true) {
                    // With delivery selected, only pickupRule.isActiveNow is tested. A pickup rule
                    // that starts later, or a null pickupRule, gives RestaurantClosed.
                    errorDialogType.value =
                        if (restaurant.value?.pickupRule?.isActiveNow == true) {
                            ErrorDialogType.OpenForPickupOnly
                        } else {
                            ErrorDialogType.RestaurantClosed
                        }
                }
                // errorType is set even when the restaurant is null or neither route is selected.
                // In that case errorDialogType keeps whatever value it already had.
                errorType.value = event.toErrorType()
            }

            is CartEffect.ShowGeneralError ->
                callbacks.showErrorDialog(event.showPermitCode, event.message, event.toErrorType())

            CartEffect.Dismissed -> {
                // Loading is set to false before onRetry runs.
                isLoading.setBooleanState(false)
                callbacks.onRetry()
            }

            is CartEffect.NavigateToCouponBottomSheet -> {
                // The coupon flag itself is passed as the loading argument: true when the event
                // carries a coupon, false otherwise.
                callbacks.setLoading(event.hasCoupon)
            }

            CartEffect.ClosePermitError -> {
                // As with Dismissed, loading is set to false before the callback runs, here
                // onBack.
                isLoading.setBooleanState(false)
                callbacks.onBack()
            }

            is CartEffect.NavigateToDrataNia -> {
                errorDialogType.value = ErrorDialogType.DrataNia
            }
        }
    }
}

/*
 * Bridges the order-options view model to composable state while the lifecycle is at least
 * STARTED. Two collectors run side by side and share isFutureOnly. The first sets isFutureOnly
 * from the order-time result and dismisses on completion. The second copies the future order time
 * and picks a future delivery rule only when isFutureOnly is false, so a Pending result stops the
 * automatic slot choice.
 */
package app.checkout

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.alvora.tbapp.features.orderoptions.models.OrderTime
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import delivery.rules.DeliveryRuleBase
import deliveryrules.isFutureRule
import app.flowstate.CompletableState
import app.flowstate.ResultState
import kotlinx.coroutines.launch
import app.orderoptions.viewmodel.OrderOptionsViewModelBase
import restaurantutils.availableDeliveryRules

internal suspend fun OrderTypePickerEffect2(
    lifecycleOwner: LifecycleOwner,
    viewModel: OrderOptionsViewModelBase,
    onDismiss: () -> Unit,
    isFutureOnly: MutableState<Boolean>,
    restaurant: RestaurantData,
    orderTimeState: MutableState<OrderTime>,
    selectedSlotState: MutableState<DeliveryRuleBase?>
) {
    // The collectors are cancelled when the lifecycle drops below STARTED and restarted when it
    // returns, and the call stays suspended until the owner is destroyed.
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch {
            viewModel.orderTimeFlow.collect { state ->
                when (state) {
                    // Completed clears the future-only flag before onDismiss runs, so the flag is
                    // already reset when the picker closes.
                    CompletableState.Completed -> {
                        isFutureOnly.value = false
                        onDismiss()
                    }

                    CompletableState.Pending -> isFutureOnly.value = true

                    is CompletableState.Failed -> isFutureOnly.value = false
                }
            }
        }

        launch {
            viewModel.stateFlow.collect { state ->
                val futureState = state.futureOrderTimeState

                // The order time is copied only after the future dates load successfully; other
                // results leave the previous value untouched.
                if (futureState.availableFutureDatesResult is ResultState.Success) {
                    orderTimeState.value = futureState.orderTime

                    if (orderTimeState.value is OrderTime.Future) {
                        if (!isFutureOnly.value) {
                            // find returns the first future rule, or null when the restaurant has
                            // none, which clears the selected slot.
                            selectedSlotState.value =
                                restaurant.availableDeliveryRules().find { rule -> rule.isFutureRule }
                        }
                    }
                }
            }
        }
    }
}

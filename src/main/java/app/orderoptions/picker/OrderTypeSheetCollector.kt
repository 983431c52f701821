/*
 * Runs two collectors side by side while the lifecycle is at least STARTED. One maps order-time
 * submission states to the loading, submitting and expanded flags and dismisses the sheet on
 * completion. The other copies the selected order time and future delivery point from view-model
 * state. repeatOnLifecycle cancels both below STARTED and restarts them on return, and the second
 * collector reads the isLoading flag that the first one writes.
 */
package app.orderoptions.picker

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.flowstate.CompletableState
import app.flowstate.ResultState
import app.orderoptions.viewmodel.OrderOptionsViewModelBase
import com.alvora.tbapp.features.orderoptions.models.OrderTime
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import delivery.rules.DeliveryRuleBase
import delivery.rules.DeliveryRuleUtils
import kotlinx.coroutines.launch
import validation.dishes.DishesAvailabilityValidationError

/**
 * Sets up a lifecycle-aware collector for [OrderOptionsViewModelBase] state that drives the sheet's
 * loading/completion/failure transitions.
 *
 * Order-time Pending/Completed/Failed states toggle loading, dismiss the sheet, or pass a
 * [DishesAvailabilityValidationError] failure to [onOrderTypeSelected].
 *
 * When the available future dates have loaded and a future order time is selected while nothing is
 * loading, [selectedDeliveryPoint] is set to the restaurant's first future delivery rule.
 */
internal class OrderTypeSheetCollector(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: OrderOptionsViewModelBase,
    private val onExpandedChange: ((Boolean) -> Unit)?,
    private val onDismiss: () -> Unit,
    private val onOrderTypeSelected: (DishesAvailabilityValidationError) -> Unit,
    private val isLoading: MutableState<Boolean>,
    private val isSubmitting: MutableState<Boolean>,
    private val restaurant: RestaurantData,
    private val selectedOrderTime: MutableState<OrderTime?>,
    private val selectedDeliveryPoint: MutableState<DeliveryRuleBase?>,
) {
    /**
     * Suspends until the lifecycle is destroyed, so it must run in its own coroutine. Each call
     * starts a fresh pair of collectors.
     */
    suspend fun collect() {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                viewModel.orderTimeFlow.collect { orderTimeState ->
                    when (orderTimeState) {
                        CompletableState.Pending -> {
                            isLoading.value = true
                            // Pending clears isSubmitting while loading is shown.
                            isSubmitting.value = false
                            onExpandedChange?.invoke(true)
                        }

                        CompletableState.Completed -> {
                            isLoading.value = false
                            // On completion the sheet is dismissed first, then collapsed through
                            // the optional onExpandedChange.
                            onDismiss()
                            onExpandedChange?.invoke(false)
                        }

                        is CompletableState.Failed -> {
                            isLoading.value = false
                            onExpandedChange?.invoke(false)
                            // Failure sets isSubmitting to true, unlike Pending. Only a
                            // DishesAvailabilityValidationError cause is forwarded; any other
                            // failure just resets loading and expansion.
                            isSubmitting.value = true
                            val cause = orderTimeState.cause
                            if (cause is DishesAvailabilityValidationError) {
                                onOrderTypeSelected(cause)
                            }
                        }
                    }
                }
            }

            launch {
                // Emissions where the future dates are not yet a Success leave both selections
                // unchanged.
                viewModel.stateFlow.collect { state ->
                    if (state.futureOrderTimeState.availableFutureDatesResult is ResultState.Success) {
                        // Every Success emission overwrites the selected time with the view
                        // model's value.
                        selectedOrderTime.value = state.futureOrderTimeState.orderTime
                        // Skipped while an order-time request is pending, so the delivery point is
                        // not replaced mid-submission. If the restaurant has no future rule,
                        // firstOrNull sets it to null.
                        if (selectedOrderTime.value is OrderTime.Future && !isLoading.value) {
                            selectedDeliveryPoint.value = restaurant.deliveryRules
                                .firstOrNull { DeliveryRuleUtils.isFutureRule(it) }
                        }
                    }
                }
            }
        }
    }
}

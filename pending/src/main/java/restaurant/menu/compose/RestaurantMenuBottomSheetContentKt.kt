package restaurant.menu.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkout.DishesContent
import app.discount.info.DiscountInfoBottomSheet
import app.groceries.ui.ClosedRestaurantSheet
import app.groceries.ui.ColorTokens
import app.groceries.ui.OrderScreenState
import app.groceries.ui.RestaurantNavigator
import app.orderoptions.picker.PickerContent
import app.reorder.ui.ReorderDialog
import app.restaurant.closedsheet.ClosedRestaurantBottomSheet
import app.restaurant.menu.RestaurantMenuEvent.ProcessUnavailableDishes
import app.restaurant.menu.RestaurantMenuEvent.SetCurrentRuleType
import app.restaurant.reviews.RestaurantInfoDialog
import app.groceries.menu.RestaurantInfoViewModel
import com.alvora.tbapp.R
import com.alvora.tbapp.features.reorder.models.PartialReorderSource
import com.alvora.tbapp.features.restaurants.menu.views.compose.components.closed.ClosedRestaurantType
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import kotlinx.coroutines.launch
import validation.dishes.DishesAvailabilityValidationError

@Composable
@Suppress("LongMethod", "CyclomaticComplexMethod")
internal fun RestaurantMenuBottomSheetContent(
    state: OrderScreenState,
    closedSheet: ClosedRestaurantSheet,
    viewModel: RestaurantInfoViewModel,
    data: RestaurantData?,
    navigator: RestaurantNavigator,
    onHide: suspend () -> Unit,
    onShowOrderTypePicker: suspend () -> Unit,
    showUnavailableDishesDialog: suspend (DishesAvailabilityValidationError) -> Unit,
) {
    // This scope is cancelled when the content leaves composition, which also cancels any hide or
    // dialog call still running.
    val coroutineScope = rememberCoroutineScope()
    Column {
        // Drag handle, not shown for the unavailable dishes content
        if (state !is OrderScreenState.DishesUnavailable) {
            // Padding comes before background, so the 8dp above and below stays unfilled and only
            // the 32x4dp bar is drawn. RoundedCornerShape(100) rounds by 100 percent, which gives
            // the bar pill-shaped ends.
            Spacer(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(vertical = 8.dp)
                    .background(ColorTokens.BottomSheetHandle, RoundedCornerShape(100))
                    .size(width = 32.dp, height = 4.dp),
            )
        }

        when (state) {
            // Only the drag handle is shown for this state.
            OrderScreenState.Reviews -> {}

            is OrderScreenState.OrderTypePicker -> {
                PickerContent(
                    restaurantData = state.restaurantData,
                    selectedOrderType = state.selectedOrderType,
                    showDeliveryFeeIcon = state.showDeliveryFeeIcon,
                    onDismiss = { coroutineScope.launch { onHide() } },
                    onDishesUnavailable = { error ->
                        coroutineScope.launch {
                            // The picker reports unavailable dishes through this callback. The
                            // dialog is opened in the composition scope because the callback
                            // itself is not suspending.
                            showUnavailableDishesDialog(error)
                        }
                    },
                )
            }

            is OrderScreenState.DishesUnavailable -> {
                // An empty available list means every dish is unavailable. That case gets its own
                // title and button text, separate from the partial case.
                val title = if (state.availableDishes.isEmpty()) {
                    stringResource(R.string.page_checkout_dishes_unavailable_title)
                } else {
                    stringResource(R.string.page_checkout_partial_dishes_unavailable_title)
                }

                val buttonText = if (state.availableDishes.isEmpty()) {
                    stringResource(R.string.page_checkout_dishes_unavailable_button_text)
                } else {
                    stringResource(R.string.page_checkout_dishes_partial_unavailable_button_text)
                }

                DishesContent(
                    title = title,
                    buttonText = buttonText,
                    showProgress = state.showProgress,
                    isPrimary = false,
                    onPrimary = {
                        coroutineScope.launch {
                            // An empty available list means no dish in the cart can be ordered, so
                            // the button goes back to the order type picker instead of keeping a
                            // partial cart.
                            if (state.availableDishes.isEmpty()) {
                                onShowOrderTypePicker()
                            } else {
                                // The spinner goes on before the event is dispatched and off again
                                // before the sheet hides. Both copies are built from the state
                                // captured when this content was composed, so other fields are
                                // restored to that snapshot.
                                closedSheet.setState(state.copy(showProgress = true))
                                viewModel.onEvent(
                                    ProcessUnavailableDishes(
                                        state.availableDishes,
                                        state.unavailableDishes,
                                        state.restaurantId,
                                        state.deliveryRule,
                                        state.orderType,
                                    )
                                )
                                closedSheet.setState(state.copy(showProgress = false))
                                onHide()
                            }
                        }
                    },
                    onSecondary = { coroutineScope.launch { onHide() } },
                    availableDishes = state.availableDishes,
                    unavailableDishes = state.unavailableDishes,
                )
            }

            is OrderScreenState.RestaurantClosed -> {
                ClosedRestaurantBottomSheet(
                    params = state.params,
                    hasSecondaryButton = state.params.secondaryButtonText != null,
                    showProgress = state.showProgress,
                    onPrimary = {
                        coroutineScope.launch {
                            when (state.params.type) {
                                ClosedRestaurantType.PICKUP_ONLY -> {
                                    // When the data or its pickup rule is null, the button does
                                    // nothing and the sheet stays open.
                                    val pickupRule = data?.pickupRule
                                    if (pickupRule != null) {
                                        closedSheet.setState(state.copy(showProgress = true))
                                        viewModel.onEvent(SetCurrentRuleType(pickupRule))
                                        closedSheet.setState(state.copy(showProgress = false))
                                        onHide()
                                    }
                                }

                                // The sheet is hidden first. Because both calls suspend in order,
                                // the picker opens only after the hide call returns.
                                ClosedRestaurantType.DELIVERY_ONLY -> {
                                    onHide()
                                    onShowOrderTypePicker()
                                }

                                // Navigation starts before the hide call, so leaving the screen
                                // does not wait for the sheet animation.
                                ClosedRestaurantType.CLOSED -> {
                                    navigator.navigateToRestaurants()
                                    onHide()
                                }
                            }
                        }
                    },
                    onSecondary = {
                        navigator.navigateBack()
                        coroutineScope.launch { onHide() }
                    }
                )
            }

            is OrderScreenState.DiscountInfo2 -> {
                DiscountInfoBottomSheet(
                    modifier = Modifier,
                    onDismiss = { coroutineScope.launch { onHide() } }
                )
            }

            is OrderScreenState.PartialReorder -> {
                ReorderDialog(
                    isBottomSheet = true,
                    source = PartialReorderSource.RESTAURANT,
                    onDismiss = {
                        coroutineScope.launch {
                            onHide()
                        }
                    }
                )
            }

            is OrderScreenState.Loading -> {
                RestaurantInfoDialog(
                    modifier = Modifier,
                    onDismiss = { coroutineScope.launch { onHide() } }
                )
            }
        }
    }
}

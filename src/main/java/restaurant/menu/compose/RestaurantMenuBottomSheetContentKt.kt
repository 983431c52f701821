/*
 * Renders the restaurant menu's bottom sheet body by picking one content for the current
 * OrderScreenState and placing it under a drag handle. Every click callback runs in one remembered
 * coroutine scope, because onHide and onShowOrderTypePicker are suspend functions. Actions that do
 * work follow a fixed order. First they dispatch a copy of the state with a progress flag set,
 * then they hand an event to RestaurantInfoViewModel, then they dispatch the flag cleared, and
 * last they hide the sheet.
 */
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

/**
 * Chooses the sheet content from state alone. The data parameter is read only for the pickup rule,
 * the route fallback and the info dialog, and it may be null.
 */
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
    // Coroutines started by the click handlers below belong to this scope. They are cancelled when
    // this composable leaves composition, so a handler that is cut short may skip its remaining
    // steps.
    val coroutineScope = rememberCoroutineScope()
    Column {
        // Drag handle, not shown for the unavailable dishes content
        if (state !is OrderScreenState.DishesUnavailable) {
            Spacer(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(vertical = 8.dp)
                    .background(ColorTokens.BottomSheetHandle, RoundedCornerShape(100))
                    .size(width = 32.dp, height = 4.dp),
            )
        }

        // Reviews adds nothing, so the sheet shows only the drag handle.
        when (state) {
            is OrderScreenState.Reviews -> {}

            is OrderScreenState.OrderTypePicker -> {
                // If selectedOrderType is null, the elvis return@Column ends the column lambda
                // early, leaving just the handle with no picker.
                PickerContent(
                    restaurant = state.restaurantData,
                    orderState = state.selectedOrderType ?: return@Column,
                    isEnable = state.showDeliveryFeeIcon,
                    onNavigateBack = { coroutineScope.launch { onHide() } },
                    // The picker tells only that dishes became unavailable; the menu's reload reports
                    // which ones (MenuEffect.ShowShoppingCartDishesUnavailableDialog), so it hides.
                    showUnavailableDishesDialog = { coroutineScope.launch { onHide() } },
                )
            }

            is OrderScreenState.DishesUnavailable -> {
                // An empty availableDishes list means nothing in the cart can be kept, so the full
                // title is used. With, say, 2 available and 1 unavailable dish, the partial title
                // is used instead. The button text below follows the same rule.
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
                            // With nothing left to keep, the primary button opens the order type
                            // picker instead of processing dishes.
                            if (state.availableDishes.isEmpty()) {
                                onShowOrderTypePicker()
                            } else {
                                // Both dispatches copy the state captured when the button was
                                // clicked. The second one therefore restores every other field to
                                // its click-time value, not only showProgress.
                                closedSheet.dispatch(state.copy(showProgress = true))
                                viewModel.handleEvent(
                                    ProcessUnavailableDishes(
                                        state.availableDishes,
                                        state.unavailableDishes,
                                        state.realRuleType,
                                        state.restaurant,
                                        state.selectedOrderTimeByRuleType,
                                    )
                                )
                                closedSheet.dispatch(state.copy(showProgress = false))
                                // The sheet hides only after the event is handed off and progress
                                // is cleared.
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
                // The secondary button appears only when the params carry secondaryButtonText. The
                // primary action is disabled while its progress flag is set, which blocks a second
                // click.
                ClosedRestaurantBottomSheet(
                    closedRestaurantBottomSheetParams = state.params,
                    showSecondary = state.params.secondaryButtonText != null,
                    isEnabled = !state.showPrimaryBtnProgress,
                    onPrimaryButtonClick = {
                        coroutineScope.launch {
                            when (state.params.closedRestaurantType) {
                                ClosedRestaurantType.PICKUP_ONLY -> {
                                    // If either data or its pickupRule is null, the click has no
                                    // effect and the sheet stays open.
                                    val pickupRule = data?.pickupRule
                                    if (pickupRule != null) {
                                        // Switching the rule type shows progress on the primary
                                        // button, and the sheet closes once the flag is cleared.
                                        closedSheet.dispatch(state.copy(showPrimaryBtnProgress = true))
                                        viewModel.handleEvent(SetCurrentRuleType(pickupRule))
                                        closedSheet.dispatch(state.copy(showPrimaryBtnProgress = false))
                                        onHide()
                                    }
                                }

                                // For delivery-only, this sheet hides first and then the order
                                // type picker is requested.
                                ClosedRestaurantType.DELIVERY_ONLY -> {
                                    onHide()
                                    onShowOrderTypePicker()
                                }

                                // The navigator is dismissed before the sheet hides, mirroring the
                                // secondary button's order.
                                ClosedRestaurantType.CLOSED -> {
                                    navigator.dismiss()
                                    onHide()
                                }
                            }
                        }
                    },
                    onSecondaryClick = {
                        navigator.dismiss()
                        coroutineScope.launch { onHide() }
                    }
                )
            }

            is OrderScreenState.DiscountInfo -> {
                // The route comes from the state first, then from the restaurant data's selected
                // route name, and is an empty name when neither is set.
                DiscountInfoBottomSheet(
                    modifier = Modifier,
                    routeIndex = state.couponId,
                    selectedRoute = state.selectedRoute ?: data?.selectedRoute?.name.orEmpty(),
                    onDismissRequest = { coroutineScope.launch { onHide() } }
                )
            }

            is OrderScreenState.PartialReorder -> {
                // A null orderHistoryDetails returns from the column early, so no reorder dialog
                // is drawn. Every dismissal simply hides the sheet.
                ReorderDialog(
                    orderHistoryDetails = state.orderHistoryDetails ?: return@Column,
                    partialReorderResponse = state.reorderResponse,
                    partialReorderSource = PartialReorderSource.RESTAURANT,
                    onDismissRequest = {
                        coroutineScope.launch {
                            onHide()
                        }
                    }
                )
            }

            is OrderScreenState.Loading -> {
                // Loading shows the restaurant info dialog, passing data even when it is still
                // null.
                RestaurantInfoDialog(
                    modifier = Modifier,
                    data = data,
                    onDismissRequest = { coroutineScope.launch { onHide() } }
                )
            }
        }
    }
}

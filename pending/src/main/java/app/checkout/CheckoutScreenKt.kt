/*
 * Renders the checkout sheet body for the CheckoutError case it is given, choosing one content
 * composable per case. Each case passes that composable action objects that combine the shared
 * coroutine scope with the caller's callbacks and, where needed, the view models. Every action is
 * created inside remember, keyed on the values it captures, so a new instance is built only when
 * one of those inputs changes. The NoError case adds nothing to the column.
 */
@file:JvmName("CheckoutScreenKt")

package app.checkout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkout.viewmodel.CheckoutStateViewModel
import app.orderoptions.picker.OrderTypePickerBottomSheet
import app.groceries.ui.ColorTokens
import com.alvora.tbapp.R
import com.alvora.tbapp.features.dish.models.Dish

@Composable
fun CheckoutScreen(
    state: CheckoutError,
    checkoutViewModel: CheckoutViewModel?,
    viewModel: CheckoutStateViewModel,
    showPageLoaderAfterOrderTypeSelection: (Boolean) -> Unit,
    shouldNavigateBackToRestaurantPage: (Boolean) -> Unit,
    onHide: (Boolean) -> Unit,
    onShowOrderTypePicker: (Boolean) -> Unit,
    showUnavailableDishesDialog: (List<Dish>, List<Dish>) -> Unit,
    onDismiss: (() -> Unit)?,
) {
    // rememberCoroutineScope ties this scope to the composition, so it is cancelled once
    // CheckoutScreen leaves it; every action object below receives it.
    val scope = rememberCoroutineScope()
    Column {
        // Only the two order-type picker states get the drag handle; dish, minimum and payment
        // errors start directly with their content.
        if (state is CheckoutError.OrderTypePicker || state is CheckoutError.OrderTypePickerFutureOnly) {
            // Drag handle shown above the order type pickers
            Box(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(vertical = 8.dp)
                    .background(ColorTokens.sheetHandle, RoundedCornerShape(100))
                    .size(32.dp, 4.dp)
            )
        }
        when (state) {
            CheckoutError.NoError -> Unit

            is CheckoutError.OrderTypePicker -> {
                // Rebuilt when the state, the scope or onHide changes, so the hide action always
                // holds the current picker state.
                val onClose = remember(state, scope, onHide) {
                    OrderTypePickerHideAction(state, scope, onHide)
                }
                // State is not a key here, so this action survives updates to the picker state as
                // long as the scope and the dialog callback stay the same.
                val onDishesUnavailable = remember(scope, showUnavailableDishesDialog) {
                    ShowUnavailableDishesAction(scope, showUnavailableDishesDialog)
                }
                OrderTypePickerBottomSheet(
                    restaurantData = state.restaurantData,
                    orderTypeRuleItem = state.orderTypeRuleItem,
                    showDeliveryFeeIcon = state.showDeliveryFeeIcon,
                    onHide = onClose,
                    showPageLoaderAfterOrderTypeSelection = showPageLoaderAfterOrderTypeSelection,
                    onDishesUnavailable = onDishesUnavailable,
                )
            }

            is CheckoutError.OrderTypePickerFutureOnly -> {
                // Same keys as the regular picker's hide action, listed in a different order; the
                // order of remember keys does not matter.
                val onClose = remember(scope, state, onHide) {
                    FutureOrderTypePickerHideAction(state, scope, onHide)
                }
                // The first argument is passed as null; the remaining arguments come from the
                // future-only picker state.
                FutureOrderTypePickerContent(
                    null,
                    state.restaurantData,
                    state.orderTypeRuleItem,
                    state.showDeliveryFeeIcon,
                    onClose,
                )
            }

            is CheckoutError.DishesUnavailable -> {
                // An empty availableDishes list means nothing in the cart can be ordered and uses
                // the full-unavailable title; one or more available dishes switch to the partial
                // title.
                val title = if (state.availableDishes.isEmpty()) {
                    stringResource(R.string.page_checkout_dishes_unavailable_title)
                } else {
                    stringResource(R.string.page_checkout_partial_dishes_unavailable_title)
                }
                // Follows the same empty-or-not rule as the title, so the title and the button
                // label always describe the same case.
                val primaryButtonText = if (state.availableDishes.isEmpty()) {
                    stringResource(R.string.page_checkout_dishes_unavailable_button_text)
                } else {
                    stringResource(R.string.page_checkout_dishes_partial_unavailable_button_text)
                }
                // Keyed on all six captured values, because this action reads both view models and
                // may reopen the order type picker through onShowOrderTypePicker.
                val onPrimaryClick = remember(scope, state, onShowOrderTypePicker, checkoutViewModel, viewModel, onHide) {
                    DishesUnavailablePrimaryAction(scope, state, onShowOrderTypePicker, checkoutViewModel, viewModel, onHide)
                }
                // Does not depend on the state, so it is kept across loader changes in
                // DishesUnavailable.
                val onSecondaryClick = remember(scope, onHide, shouldNavigateBackToRestaurantPage) {
                    DishesUnavailableSecondaryAction(scope, onHide, shouldNavigateBackToRestaurantPage)
                }
                DishesUnavailableContent(
                    title,
                    primaryButtonText,
                    state.showLoader,
                    state.showSecondaryLoader,
                    onPrimaryClick,
                    onSecondaryClick,
                    state.availableDishes,
                    state.unavailableDishes,
                )
            }

            is CheckoutError.MinimumNotReached -> {
                // The view model, the scope and onHide are the only keys, so changes to the
                // amounts alone reuse the same close action.
                val onClose = remember(viewModel, scope, onHide) {
                    CheckoutSheetAction(viewModel, scope, onHide, 0)
                }
                MinimumNotReachedContent(state.minimumAmount, state.currentAmount, state.isDelivery, onClose)
            }

            is CheckoutError.PaymentAmountError -> {
                // onDismiss may be null; it is passed through unchanged and is also one of the
                // remember keys.
                val onPrimaryClick = remember(state, scope, onHide, onDismiss, viewModel) {
                    PaymentAmountRetryAction(state, scope, onDismiss, viewModel, onHide)
                }
                PaymentAmountError(state.errorType, onPrimaryClick)
            }
        }
    }
}

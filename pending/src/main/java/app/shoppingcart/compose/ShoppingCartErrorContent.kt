/*
 * Renders the cart screen body inside the scaffold's inner padding. It shows an empty-state view
 * when the cart list is empty; otherwise it shows a lazy list and at most one error dialog or
 * bottom sheet, chosen by the current ErrorDialogType. Every piece of state arrives as a holder
 * owned by the caller. Reading the holders during composition makes this body recompose when they
 * change. Dialog callbacks report to the view model through CartEvent values; on dismissal they
 * also clear the dialog state locally, so the dialog leaves composition on the next pass.
 * Navigation goes only through the supplied callbacks.
 */
package app.shoppingcart.compose

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.a2_2
import androidx.compose.runtime.c2_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.restaurant.closedsheet.ClosedRestaurantBottomSheet
import app.restaurant.closedsheet.ClosedRestaurantBottomSheetParams
import com.alvora.tbapp.R
import com.alvora.tbapp.features.order.models.ErrorType
import com.alvora.tbapp.features.shoppingcart.compose.ErrorDialogType
import app.groceries.ui.ConfirmationDialog
import app.groceries.ui.DrataNiaBottomSheet
import shoppingcart.events.CartEvent
import app.order.ui.OrderViewModel
import java.text.DecimalFormat

/**
 * Implements the composable lambda shape taking PaddingValues, so an instance can be passed as
 * scaffold content. Most constructor states are forwarded unchanged to ShoppingCartListContent.
 * The navigator, errorDialogState, minimumOrderAmount, cartTotalAmount and errorTypeState are used
 * only by the empty-state view and the dialogs here.
 */
internal class ShoppingCartErrorContent(
    private val navigator: ShoppingCartCallbacks, private val context: Context,
    private val viewModel: OrderViewModel,
    private val cartItems: MutableState<List<CartItem>>,
    private val priceFormat: MutableState<DecimalFormat>,
    private val pendingState: MutableState<Loadable<TransactionData>>,
    private val listState: c2_2,
    private val sheetState: MutableState<SheetState?>,
    private val isRefreshing: MutableState<Boolean>,
    private val isSubmitting: MutableState<Boolean>,
    private val snackbarHostState: a2_2,
    private val errorDialogState: MutableState<ErrorDialogType?>,
    private val minimumOrderAmount: MutableState<Double>,
    private val cartTotalAmount: MutableState<Double>,
    private val errorTypeState: MutableState<ErrorType?>
) : @Composable (PaddingValues, Composer, Int) -> Unit {
    /**
     * Runs on each recomposition; each MutableState read below subscribes this body, so a change
     * to the cart items or the dialog state redraws it.
     */
    @Composable
    override fun invoke(innerPadding: PaddingValues, composer: Composer, changed: Int) {
        // This many dp is added on both ends of the list on top of the scaffold insets; for
        // example, a 56 dp top inset gives 72 dp of top content padding.
        val n = 16

        // Switching between an empty and a non-empty cart swaps the whole subtree, so list scroll
        // position handling and any open dialog go with it.
        if (cartItems.value.isEmpty()) {
            // The empty-state view sits 100 dp below the top inset (156 dp for a 56 dp inset), and
            // tapping it goes to the restaurant list.
            MaskStack(
                onStackClick = navigator::navigateToRestaurantList,
                modifier = Modifier.padding(
                    top = innerPadding.calculateTopPadding() + 100.dp
                )
            )
        } else {
            // The insets go into contentPadding rather than the modifier, so the list still fills
            // the whole area while its first and last items clear the bars.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(
                    top = n.dp + innerPadding.calculateTopPadding(),
                    bottom = n.dp + innerPadding.calculateBottomPadding(),
                ),
                content = ShoppingCartListContent(
                    context = context,
                    viewModel = viewModel,
                    cartItems = cartItems,
                    priceFormat = priceFormat,
                    pendingState = pendingState,
                    listState = listState,
                    sheetState = sheetState,
                    isRefreshing = isRefreshing,
                    isSubmitting = isSubmitting,
                    snackbarHostState = snackbarHostState
                )
            )

            // Error dialogs are only shown while the cart has items
            if (errorDialogState.value != null) {
                // The state is read again here after the null check; any value without a branch
                // falls to the empty else and draws nothing.
                when (errorDialogState.value) {
                    // Confirming only sends AgeRestrictionApproved and leaves errorDialogState
                    // set, so closing then rests on the view model; declining and dismissing both
                    // send ErrorDialogDismissed and clear the state.
                    ErrorDialogType.AGE_RESTRICTION -> {
                        // The three test tags give UI tests fixed handles on the dialog and its
                        // two buttons.
                        ConfirmationDialog(
                            icon = R.drawable.age_verification_illustrarion,
                            dialogTitle = stringResource(R.string.page_restaurant_age_restriction_dialog_title),
                            dialogText = stringResource(R.string.page_restaurant_age_restriction_dialog_message),
                            positiveButtonText = stringResource(R.string.page_restaurant_age_restriction_dialog_positive_button),
                            leadingTestTag = "AgeRestrictionTag",
                            positiveButtonTestTag = "AgeRestrictionPositiveTag",
                            negativeButtonTestTag = "AgeRestrictionNegativeTag",
                            onConfirmation = { viewModel.handleEvent(CartEvent.AgeRestrictionApproved) },
                            onNegativeConfirmation = {
                                viewModel.handleEvent(CartEvent.ErrorDialogDismissed)
                                errorDialogState.value = null
                            },
                            onDismissRequest = {
                                viewModel.handleEvent(CartEvent.ErrorDialogDismissed)
                                errorDialogState.value = null
                            }
                        )
                    }
                    // Title and message format the minimum and the current cart total with the
                    // shared DecimalFormat; with a pattern of 0.00, a minimum of 15.0 would read
                    // 15.00.
                    ErrorDialogType.MINIMUM_ORDER -> {
                        // The positive action clears the dialog before navigating to the
                        // restaurant. The negative action sends CodeButtonClicked with the error
                        // type current at tap time and leaves the dialog state untouched.
                        ConfirmationDialog(
                            icon = R.drawable.minimum_not_reached_illustration,
                            dialogTitle = stringResource(
                                R.string.page_shopping_cart_missing_minimum_title,
                                priceFormat.value.format(minimumOrderAmount.value)
                            ),
                            dialogText = stringResource(
                                R.string.page_shopping_cart_missing_minimum_message,
                                priceFormat.value.format(cartTotalAmount.value)
                            ),
                            positiveButtonText = stringResource(R.string.page_shopping_cart_missing_minimum_primary_button_text),
                            negativeButtonText = stringResource(R.string.error_order_validation_dialog_positive_action_text),
                            onConfirmation = {
                                viewModel.handleEvent(CartEvent.ErrorDialogDismissed)
                                errorDialogState.value = null
                                navigator.navigateToRestaurant()
                            },
                            onNegativeConfirmation = {
                                viewModel.handleEvent(CartEvent.CodeButtonClicked(errorTypeState.value))
                            },
                            onDismissRequest = {
                                viewModel.handleEvent(CartEvent.ErrorDialogDismissed)
                                errorDialogState.value = null
                            }
                        )
                    }
                    // This branch shows a generic error sheet driven by the stored error type.
                    ErrorDialogType.ERROR_TYPE -> {
                        // Read once per composition, so a null error type is passed through to the
                        // sheet as null.
                        val errorType = errorTypeState.value
                        // The first positional argument is null. Only confirmation is wired, and
                        // it closes the sheet the same way the dismissals do elsewhere.
                        DrataNiaBottomSheet(
                            null,
                            errorType = errorType,
                            onConfirmation = {
                                viewModel.handleEvent(CartEvent.ErrorDialogDismissed)
                                errorDialogState.value = null
                            }
                        )
                    }
                    // This is the temporary-closure sheet. The three closure sheets share one
                    // shape, always visible, dismissible and not loading, and differ only in icon
                    // and texts.
                    ErrorDialogType.TEMP_CLOSED -> {
                        // The sheet's presence is governed by whether this branch is composed. The
                        // primary button navigates without clearing errorDialogState, while
                        // dismissing sends ErrorDialogDismissed and clears it.
                        ClosedRestaurantBottomSheet(
                            visible = true,
                            params = ClosedRestaurantBottomSheetParams(
                                icon = R.drawable.temp_closed_illustration,
                                title = stringResource(R.string.closed_restaurant_bottom_sheet_temp_closed_title),
                                message = stringResource(R.string.closed_store_bottom_sheet_temp_closed_message),
                                primaryButtonText = stringResource(R.string.closed_restaurant_bottom_sheet_temp_closed_primary_button_text),
                                secondaryButtonText = stringResource(R.string.closed_bottom_sheet_temp_closed_button_code_text)
                            ),
                            dismissible = true,
                            loading = false,
                            onPrimaryButtonClick = { navigator.navigateToRestaurant() },
                            onSecondaryButtonClick = {
                                viewModel.handleEvent(CartEvent.CodeButtonClicked(errorTypeState.value))
                            },
                            onDismissRequest = {
                                viewModel.handleEvent(CartEvent.ErrorDialogDismissed)
                                errorDialogState.value = null
                            }
                        )
                    }
                    // This is the pickup-only case. It reuses the minimum-order primary button
                    // text and the closure secondary text.
                    ErrorDialogType.PICKUP_ONLY -> {
                        // The callbacks match the temporary-closure sheet, so changing one without
                        // the others makes the closure cases behave differently.
                        ClosedRestaurantBottomSheet(
                            visible = true,
                            params = ClosedRestaurantBottomSheetParams(
                                icon = R.drawable.pickup_only_illustration,
                                title = stringResource(R.string.closed_bottom_sheet_unavailable_delivery_title),
                                message = stringResource(R.string.closed_store_bottom_sheet_unavailable_delivery_message),
                                primaryButtonText = stringResource(R.string.page_shopping_cart_missing_minimum_primary_button_text),
                                secondaryButtonText = stringResource(R.string.closed_bottom_sheet_temp_closed_button_code_text),
                            ),
                            dismissible = true,
                            loading = false,
                            onPrimaryButtonClick = { navigator.navigateToRestaurant() },
                            onSecondaryButtonClick = {
                                viewModel.handleEvent(CartEvent.CodeButtonClicked(errorTypeState.value))
                            },
                            onDismissRequest = {
                                viewModel.handleEvent(CartEvent.ErrorDialogDismissed)
                                errorDialogState.value = null
                            }
                        )
                    }
                    // This is the delivery-only case. Its title and message come from the
                    // unavailable-pickup strings.
                    ErrorDialogType.DELIVERY_ONLY -> {
                        // The secondary action reads errorTypeState when tapped, not when
                        // composed, so it reports the latest error type to the view model.
                        ClosedRestaurantBottomSheet(
                            visible = true,
                            params = ClosedRestaurantBottomSheetParams(
                                icon = R.drawable.delivery_only_illustration,
                                title = stringResource(R.string.closed_bottom_sheet_unavailable_pickup_title),
                                message = stringResource(R.string.closed_restaurant_bottom_unavailable_pickup_message),
                                primaryButtonText = stringResource(R.string.page_shopping_cart_missing_minimum_primary_button_text),
                                secondaryButtonText = stringResource(R.string.closed_bottom_sheet_temp_closed_button_code_text),
                            ),
                            dismissible = true,
                            loading = false,
                            onPrimaryButtonClick = { navigator.navigateToRestaurant() },
                            onSecondaryButtonClick = {
                                viewModel.handleEvent(CartEvent.CodeButtonClicked(errorTypeState.value))
                            },
                            onDismissRequest = {
                                viewModel.handleEvent(CartEvent.ErrorDialogDismissed)
                                errorDialogState.value = null
                            }
                        )
                    }

                    else -> {
                    }
                }
            }
        }
    }

}

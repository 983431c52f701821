/*
 * Composes the checkout page from one state flow of the view model: uiState drives the sections,
 * buttonState drives the send button and pageLoadingState drives loading. User actions become
 * CheckoutAction dispatches, and closing, the coupon link and address editing go to the callbacks.
 * The address form and the send button share a remembered trigger. Once the form has handed its
 * trigger over, sending goes through the form, and the form's submit dispatches the order with the
 * typed details. Tip, phone and amount edits pass through small handler objects.
 */
package app.checkout2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.material.OutlinedButton
import address.AddressDetails
import app.checkout.AddressDetailsScreen
import app.extensions.roundToTwoDecimals
import app.restaurant.menu.OrderingState
import com.alvora.tbapp.features.order.pre.checkout.views.compose.TipChoice
import features.orderoptions.state.OrderOptionsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkout.PaymentSection
import app.checkout.SubscriptionSwitch
import app.checkout.renderBillingSummary
import app.checkout.viewmodel.CheckoutStateViewModel
import app.flowstate.CompletableState
import checkout.CheckoutAction
import com.alvora.tbapp.R
import com.alvora.tbapp.features.shoppingcart.models.data.BillingLineType
import googlepay.GooglePayHelper

/**
 * The checkout page: payments (split, coupons, add or remove a method), the bill, the
 * subscription switch and the send-order button. Every user action goes to [viewModel]; closing
 * and the coupon link go to [callbacks].
 */
@Composable
internal fun CheckoutFragmentUi(
    viewModel: CheckoutStateViewModel,
    googlePayHelper: GooglePayHelper,
    callbacks: CheckoutCallbacks,
) {
    // Each emission of the state flow recomposes the page.
    val state by viewModel.state.collectAsState()
    val uiState = state.uiState
    // The page counts as loading only while its loading state is Pending.
    val isPageLoading = state.pageLoadingState is CompletableState.Pending

    // Reports page loading to the host, so it can hold back input while the page reloads.
    LaunchedEffect(isPageLoading) {
        // Keyed on the flag, so the host hears every switch: true when a reload starts, false when
        // it ends.
        callbacks.onLoading(isPageLoading)
    }

    // The restaurant is known only while ordering is in progress. Otherwise it is null, and the
    // address section falls back or disappears.
    val restaurant = (uiState.currentRestaurant as? OrderingState.OrderingInProgress)?.restaurant
    val address = uiState.userDetailsState.userAddress
    // The address form hands over a trigger that submits what is typed in it, with the order.
    val fullAddressTrigger = remember { mutableStateOf<(() -> Unit)?>(null) }
    // Set by the selection handler when the address form submits.
    val addressDetails = remember { mutableStateOf<AddressDetails?>(null) }
    // Keyed on the split-payment state, so each new split state starts the amount flag again at
    // false.
    val amountLoading = remember(uiState.splitPaymentsState) { mutableStateOf(false) }

    Column(modifier = Modifier.fillMaxSize()) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            IconButton(onClick = { callbacks.onCloseClicked() }) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
            Text(text = stringResource(R.string.page_checkout_payment_title))
        }

        // The weight gives the scrolling part the space left over after the header and the button,
        // so the send button stays at the bottom.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp),
        ) {
            // The selected order type, or the restaurant's own rule while none is picked (as the menu does).
            (uiState.selectedOrderType ?: restaurant?.deliveryRules?.firstOrNull() ?: restaurant?.pickupRule)?.let { rule ->
                AddressDetailsScreen(
                    data = restaurant,
                    payments = rule,
                    // An address without its details asks for them through the order-address sheet.
                    userAddress = address?.takeUnless { it.incompleteAddress && it.floor.isNullOrEmpty() && it.apartmentNumber.isNullOrEmpty() },
                    isCriticalChange = !uiState.userDetailsState.hasValidUserPhoneNumber,
                    isLoggedIn = true,
                    onPhoneNumberChanged = PhoneInputHandler(viewModel),
                    onUpdateAddressDetailsClicked = { address?.let { callbacks.onUserAddress(it) } },
                    onGetFullAddressTrigger = { fullAddressTrigger.value = it },
                    onGetFullAddressSubmitted = {
                        AddressSelectionHandler(addressDetails).invoke(it)
                        viewModel.dispatch(CheckoutAction.OnSubmitOrderClicked(it))
                    },
                )
            }

            // With no order options, the row shows the as-soon-as-possible text.
            OrderTimeRow(uiState.orderOptions)

            if (uiState.isTipSectionVisible) {
                // The tip base is the SUB_TOTAL line. With no such line it is 0.0, so every
                // percentage choice gives a tip of 0.
                TipSection(uiState.billingLines.firstOrNull { it.type == BillingLineType.SUB_TOTAL.code }?.amount ?: 0.0) {
                    DoubleEventDispatcher(viewModel).invoke(it)
                }
            }

            // The total is the TOTAL_TO_CHARGE line's amount, or null when the bill has no such
            // line.
            PaymentSection(
                state = uiState.splitPaymentsState,
                total = uiState.billingLines.firstOrNull { it.type == BillingLineType.TOTAL_TO_CHARGE.code }?.amount,
                isLoading = isPageLoading,
                showDetails = false,
                showBanner = uiState.showBestCouponDisclaimer,
                errorParams = null,
                onChangeCouponClicked = { textLink, _ -> callbacks.onTextLink(textLink) },
                onAddPaymentClicked = {
                    viewModel.dispatch(CheckoutAction.OnAddPaymentClicked(uiState.isGooglePayAvailable))
                },
                onPaymentSuggestionClicked = {
                    viewModel.dispatch(CheckoutAction.OnPaymentSuggestionClicked(it))
                },
                onOptionalAddButtonClicked = {
                    viewModel.dispatch(CheckoutAction.OnAddOptionalPaymentClicked(it))
                },
                onRemoveButtonClicked = {
                    viewModel.dispatch(CheckoutAction.OnRemovePaymentClicked(it))
                },
                onPaymentAmountChanged = PaymentAmountHandler(viewModel, amountLoading),
            )

            // The bill gets the same delivery rule and the fee before discounts, so the delivery
            // line can show both.
            renderBillingSummary(
                modifier = Modifier.fillMaxWidth(),
                orderBillingLines = uiState.billingLines,
                orderingState = uiState.currentRestaurant,
                deliveryRule = uiState.selectedOrderType,
                // The state carries no own-delivery flag; the bill shows the regular delivery line.
                isRestaurantOwnDelivery = false,
                deliveryRuleDiscount = uiState.deliveryFeeBeforeDiscounts,
            )

            // The switch only reports changes; its on or off state is not passed in from the page
            // state.
            if (uiState.isSubscriptionViewVisible) {
                SubscriptionSwitch(
                    onSwitchCheckedChange = {
                        viewModel.dispatch(CheckoutAction.OnSubscriptionSwitchChange(it))
                    },
                )
            }
        }

        val button = state.buttonState
        // The button needs isEnabled and no progress. A tap runs the address form's trigger when
        // one was handed over; invoke returns Unit, never null, so SubmitOrder is dispatched only
        // when there is no trigger.
        Button(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            enabled = button.isEnabled && !button.showProgress,
            onClick = { fullAddressTrigger.value?.invoke() ?: viewModel.dispatch(CheckoutAction.SubmitOrder()) },
        ) {
            if (button.showProgress) {
                CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
            } else {
                // The title comes from the button state as a string resource.
                Text(text = stringResource(button.titleRes))
            }
        }
    }
}

/** When the order is to be made: as soon as possible, or the chosen future date and time. */
@Composable
private fun OrderTimeRow(orderOptions: OrderOptionsState?) {
    // A future time counts only when its state is selected; a stored but unselected time still
    // shows as soon as possible.
    val future = orderOptions?.futureOrderTimeState?.takeIf { it.isSelected }?.orderTime
    // The date and time are joined with one space, as their values hold them.
    Text(
        text = future?.let { "${it.date.value} ${it.time.value}" }
            ?: stringResource(R.string.order_options_delivery_asap_without_time),
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
    )
}

/** The tip choices: fixed amounts, or a share of [subTotal]; a tap hands the tip on. */
@Composable
private fun TipSection(subTotal: Double, onTipSelected: (Double) -> Unit) {
    Text(text = stringResource(R.string.view_order_summary_tip), modifier = Modifier.padding(top = 8.dp))
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Each tip choice is one outlined button in a single row, in the order the choices are
        // declared.
        TipChoice.entries.forEach { choice ->
            // Percent choices hold a fraction of the subtotal: 0.10 of 60 is 6.
            val amount = if (choice.tipValue < 1) (subTotal * choice.tipValue).roundToTwoDecimals() else choice.tipValue
            OutlinedButton(onClick = { onTipSelected(amount) }) { Text(stringResource(choice.displayNameResId)) }
        }
    }
}

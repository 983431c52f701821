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
    val state by viewModel.state.collectAsState()
    val uiState = state.uiState
    val isPageLoading = state.pageLoadingState is CompletableState.Pending

    // Reports page loading to the host, so it can hold back input while the page reloads.
    LaunchedEffect(isPageLoading) {
        callbacks.onLoading(isPageLoading)
    }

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

        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp),
        ) {
            PaymentSection(
                state = uiState.splitPaymentsState,
                total = uiState.billingLines.firstOrNull { it.type == BillingLineType.TOTAL_TO_CHARGE.code }?.amount,
                isLoading = isPageLoading,
                showDetails = true,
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
                onPaymentAmountChanged = { payment, amount ->
                    viewModel.dispatch(CheckoutAction.OnPaymentAmountChanged(payment, amount))
                },
            )

            renderBillingSummary(
                modifier = Modifier.fillMaxWidth(),
                orderBillingLines = uiState.billingLines,
                orderingState = uiState.currentRestaurant,
                deliveryRule = uiState.selectedOrderType,
                // The state carries no own-delivery flag; the bill shows the regular delivery line.
                isRestaurantOwnDelivery = false,
                deliveryRuleDiscount = uiState.deliveryFeeBeforeDiscounts,
            )

            if (uiState.isSubscriptionViewVisible) {
                SubscriptionSwitch(
                    onSwitchCheckedChange = {
                        viewModel.dispatch(CheckoutAction.OnSubscriptionSwitchChange(it))
                    },
                )
            }
        }

        val button = state.buttonState
        Button(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            enabled = button.isEnabled && !button.showProgress,
            onClick = { viewModel.dispatch(CheckoutAction.SubmitOrder()) },
        ) {
            if (button.showProgress) {
                CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
            } else {
                Text(text = stringResource(button.titleRes))
            }
        }
    }
}

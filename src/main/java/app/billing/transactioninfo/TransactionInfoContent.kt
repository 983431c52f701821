/*
 * Builds the padded body of the transaction-info screen from caller-owned state holders, reading
 * their current values on each recomposition. While loading, it shows only a centered spinner.
 * Otherwise a scrolling column shows either the multi-pass summary with its payment list, or the
 * order details with an item list, and both layouts end with the billing summary. When review is
 * enabled, a review bottom sheet and a submitted dialog are layered on top; their visibility lives
 * in local remembered state, and their callbacks lead back to the view model.
 */
package app.billing.transactioninfo

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.checkout.renderBillingSummary
import app.order.confirmation.MultiPassCard
import app.order.confirmation.MultiPassInfo
import app.order.confirmation.OrderDetailsView
import app.order.confirmation.paymentList
import app.order.confirmation.renderOrderItems
import app.rate.ui.ReviewOrderBottomSheet
import app.reorder.ui.ReviewSubmittedDialog
import com.alvora.tbapp.features.shoppingcart.models.data.BillingLine
import orderitems.DishItem
import orderitems.PaymentItem
import app.groceries.ui.ColorTokens
import com.alvora.tbapp.features.billing.models.OrderData
import com.alvora.tbapp.features.multipass.models.MultiPassDetails
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import com.alvora.tbapp.features.revieworder.model.OrderReviewArgs
import com.alvora.tbapp.features.revieworder.model.ReviewSource
import java.text.DecimalFormat
import review.ReviewSheetDismissAction

/**
 * Takes state holders rather than plain values so the returned lambda sees updates when it
 * recomposes. The view model and orderData are used only to build remembered callbacks.
 */
internal fun ContentLambdaAlias(
    viewModel: BaseTransactionInfoViewModel,
    isLoading: MutableState<Boolean>,
    isFooterVisible: MutableState<Boolean>,
    onPayClick: () -> Unit,
    orderData: OrderData,
    isDetailsVisible: MutableState<Boolean>,
    totalPrice: MutableLongState,
    balance: MutableDoubleState,
    priceFormat: MutableState<DecimalFormat>,
    isReviewLoading: MutableState<Boolean>,
    multiPassDetails: MutableState<MultiPassDetails?>,
    orderItems: MutableState<List<*>>,
    historyItems: MutableState<List<*>>,
    isHistoryLoading: MutableState<Boolean>,
    totalDiscount: MutableDoubleState,
    selectedRoute: MutableState<SelectedRoute>,
    restaurantName: MutableState<String>,
    address: MutableState<String>,
    deliveryFee: MutableLongState,
    pickupAddress: MutableState<String>,
    deliveryAddress: MutableState<String>,
    phoneNumber: MutableState<String>,
    deliveryFees: MutableState<List<*>>,
    isReviewOrderVisible: MutableState<Boolean>,
    reviewArgs: MutableState<OrderReviewArgs?>,
): @Composable (PaddingValues) -> Unit = { contentPadding ->
    if (isLoading.value) {
        // The transparent background leaves whatever lies behind the content visible around the
        // spinner.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator(color = ColorTokens.loaderTint.copy(alpha = 0.65f))
        }
    } else {
        // Bottom padding applies only while the footer is visible: the scaffold's bottom inset
        // plus 16 dp. For example, a 56 dp inset gives 72 dp, and with no footer it is 0 dp.
        Column(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(
                    top = contentPadding.calculateTopPadding(),
                    bottom = if (isFooterVisible.value) contentPadding.calculateBottomPadding() + 16.dp else 0.dp,
                )
                .background(ColorTokens.contentBackground)
                .verticalScroll(rememberScrollState()),
        ) {
            // True selects the multi-pass layout; false selects the plain order details layout.
            if (isDetailsVisible.value) {
                MultiPassInfo(totalPrice.longValue, balance.doubleValue, priceFormat.value)
                val spacing = 8.dp
                // The result of spacedStateValue is cast to Boolean, so it must produce a Boolean,
                // or the cast throws ClassCastException.
                val isMultiPassLoading = spacedStateValue(Modifier, spacing, isReviewLoading) as Boolean
                MultiPassCard(
                    isMultiPassLoading,
                    multiPassDetails.value,
                    remember(onPayClick, viewModel, orderData) {
                        // The remember keys are onPayClick, viewModel and orderData, so
                        // RefreshOrderAction is rebuilt only when one of them changes.
                        RefreshOrderAction(onPayClick, viewModel, orderData) as () -> Unit
                    },
                )
                // The cast from List<*> is unchecked, so the list must hold PaymentItem elements;
                // a wrong element type fails later, where the elements are read.
                paymentList(spacedStateValue(Modifier, spacing, orderItems) as List<PaymentItem>, priceFormat.value)
                Spacer(Modifier.height(spacing))
                // Both branches call the billing summary with identical arguments: the history
                // lines, two nulls, the history loading flag and the total discount.
                renderBillingSummary(
                    Modifier.background(Color.Transparent),
                    historyItems.value as List<BillingLine>,
                    null,
                    null,
                    isHistoryLoading.value,
                    totalDiscount.doubleValue,
                )
            } else {
                // Remembered without keys, so a single IgnoreStringAction instance serves every
                // recomposition.
                val onUiEvent = remember { IgnoreStringAction() as (String) -> Unit }
                OrderDetailsView(
                    onUiEvent,
                    selectedRoute.value,
                    restaurantName.value,
                    address.value,
                    false,
                    totalPrice.longValue,
                    deliveryFee.longValue,
                    deliveryAddress = if (selectedRoute.value == SelectedRoute.PICKUP) {
                        pickupAddress.value
                    } else {
                        deliveryAddress.value
                    },
                    deliveryTimeString = phoneNumber.value,
                )
                val spacing = 8.dp
                // The deliveryFees list is drawn as DishItem rows, and the same unchecked-cast
                // rule applies as for the payment list.
                renderOrderItems(spacedStateValue(Modifier, spacing, deliveryFees) as List<DishItem>, priceFormat.value)
                paymentList(spacedStateValue(Modifier, spacing, orderItems) as List<PaymentItem>, priceFormat.value)
                Spacer(Modifier.height(spacing))
                renderBillingSummary(
                    Modifier.background(Color.Transparent),
                    historyItems.value as List<BillingLine>,
                    null,
                    null,
                    isHistoryLoading.value,
                    totalDiscount.doubleValue,
                )
            }
        }
    }

    if (isReviewOrderVisible.value) {
        // Both flags are remembered inside the isReviewOrderVisible block. When visibility goes
        // false, they leave composition; when it turns true again, they restart at their initial
        // values.
        val showSubmittedDialog = remember { mutableStateOf(false) }
        // The sheet starts open each time this block enters composition.
        val showReviewSheet = remember { mutableStateOf(true) }

        if (showReviewSheet.value) {
            // When reviewArgs is null, nothing is drawn even though the sheet flag is true.
            reviewArgs.value?.let { orderReviewArgs ->
                val sourceName = ReviewSource.TRANSACTION_REPORT.sourceName
                // onSubmit and onClose are keyed on viewModel. onDismiss keeps its first pair of
                // holders, which stays valid because those holders are remembered in this same
                // block.
                ReviewOrderBottomSheet(
                    isExpanded = true,
                    source = sourceName,
                    horizontalPadding = 0.dp,
                    orderReviewArgs = orderReviewArgs,
                    onSubmit = remember(viewModel) { ResetFlagAndCollapse(viewModel, showReviewSheet) as () -> Unit },
                    onDismiss = remember { ReviewSheetDismissAction(showReviewSheet, showSubmittedDialog) },
                    onClose = remember(viewModel) { ClearFlagAction(viewModel, showReviewSheet) as () -> Unit },
                )
            }
        }

        // This check is separate from the sheet check, so the dialog can remain on screen after
        // the sheet closes.
        if (showSubmittedDialog.value) {
            ReviewSubmittedDialog(remember(viewModel) { CollapseAction(viewModel) as () -> Unit })
        }
    }
}

package app.reorder.ui

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.LocalLifecycleOwner
import billing.formatBillingDate
import com.alvora.tbapp.R
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseScreenId
import com.alvora.tbapp.features.billing.models.TransactionType
import com.alvora.tbapp.features.orderhistory.models.general.OrderHistoryDetails
import com.alvora.tbapp.features.orderhistory.models.general.OrderHistoryDish
import com.alvora.tbapp.features.reorder.models.PartialReorderSource
import com.alvora.tbapp.features.reorder.models.ReorderResponse
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import com.alvora.tbapp.features.revieworder.model.OrderReviewArgs
import dates.formatOrderDate
import dialogs.InfoDialog
import org.koin.androidx.compose.koinViewModel
import semantics.automationTag
import theme.BrandColor
import theme.CountBadgeColor
import theme.DisabledColor
import theme.ErrorBackgroundColor
import theme.ErrorTextColor
import theme.PrimaryTextColor
import theme.SecondaryTextColor
import ui.TrackScreen
import ui.boldTextStyle
import ui.clickableItem
import ui.regularTextStyle
import java.text.DecimalFormat

@Composable
fun orderDetailsSection(
    modifier: Modifier,
    context: Context,
    orderHistoryDetails: OrderHistoryDetails,
    isOrderBelongToUser: Boolean, isBillingHistory: Boolean, transactionType: TransactionType?,
    onRestaurantClicked: (SelectedRoute?, OrderHistoryDetails) -> Unit
) {
    // Billing history rows have no delivery route. A null route fails the isDelivery() == true
    // checks below, so it reads as pickup.
    val selectedRoute = if (isBillingHistory) null else SelectedRoute.fromValue(orderHistoryDetails.deliveryMethod)

    Row(modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Column {
            Text(
                text = stringResource(R.string.page_order_reorder_restaurant_title),
                style = boldTextStyle(SecondaryTextColor, 14.sp)
            )

            Spacer(Modifier.height(4.dp))

            Text(
                text = stringResource(R.string.page_order_reorder_order_date_title),
                style = boldTextStyle(SecondaryTextColor, 14.sp)
            )

            Spacer(Modifier.height(4.dp))

            Text(
                text = when {
                    isBillingHistory -> stringResource(R.string.page_transaction_info_order_type_title)
                    selectedRoute?.isDelivery() == true -> stringResource(R.string.page_order_reorder_order_delivery_address_title)
                    else -> stringResource(R.string.page_order_reorder_order_pickup_address_title)
                }, style = boldTextStyle(SecondaryTextColor, 14.sp)
            )
        }

        Spacer(Modifier.width(8.dp))

        Column {
            Text(
                text = orderHistoryDetails.resName,
                style = regularTextStyle(if (isBillingHistory) SecondaryTextColor else BrandColor, 14.sp),
                modifier = Modifier
                    .automationTag("reorderRestaurantNameTag")
                    .clickableItem {
                        // The name is always tappable, but taps on someone else's order are
                        // ignored.
                        if (isOrderBelongToUser) onRestaurantClicked(selectedRoute, orderHistoryDetails)
                    }
            )

            Spacer(Modifier.height(4.dp))

            Text(
                text = if (orderHistoryDetails.orderDate.isNotEmpty()) {
                    if (isBillingHistory) formatBillingDate(orderHistoryDetails.orderDate)
                    else formatOrderDate(orderHistoryDetails.orderDate)
                } else "", style = regularTextStyle(SecondaryTextColor, 14.sp)
            )

            Spacer(Modifier.height(4.dp))

            Text(
                text = if (isBillingHistory) {
                    val resId = transactionType?.let { TransactionType.getNameResource(it) }
                    // Shows empty text when there is no transaction type or it maps to no
                    // resource.
                    resId?.let { context.getString(it) } ?: ""
                } else {
                    if (selectedRoute?.isDelivery() == true) orderHistoryDetails.orderAddress else orderHistoryDetails.restaurantAddress
                }, style = regularTextStyle(SecondaryTextColor, 14.sp)
            )
        }
    }
}

@Composable
fun dishItem(orderHistoryDish: OrderHistoryDish, format: DecimalFormat) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp)
            .automationTag("reorderDishItemTag"),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            Modifier
                .background(CountBadgeColor, CircleShape)
                .size(24.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(text = orderHistoryDish.dishCount.toString(), style = regularTextStyle(PrimaryTextColor, 14.sp))
        }
        Text(
            text = orderHistoryDish.dishName,
            modifier = Modifier
                .padding(start = 8.dp)
                .weight(1f),
            textDecoration = if (orderHistoryDish.dishUnavailable) TextDecoration.LineThrough else null,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = boldTextStyle(PrimaryTextColor, 14.sp)
        )
        // An unavailable dish shows a highlighted label instead of its price, and its name above
        // is struck through.
        Text(
            text = if (orderHistoryDish.dishUnavailable) stringResource(R.string.partial_order_unavailable_item) else format.format(orderHistoryDish.dishPriceDecimal),
            modifier = if (orderHistoryDish.dishUnavailable) {
                Modifier
                    .background(ErrorBackgroundColor, RoundedCornerShape(4.dp))
                    .padding(vertical = 6.dp)
            } else Modifier,
            style = if (orderHistoryDish.dishUnavailable) boldTextStyle(ErrorTextColor, 14.sp) else regularTextStyle(PrimaryTextColor, 14.sp),
        )
    }
}

@Composable
fun reorderSummary(
    modifier: Modifier,
    context: Context, orderHistoryDetails: OrderHistoryDetails, format: DecimalFormat,
    isOrderBelongToUser: Boolean, isBillingHistory: Boolean,
    onReorderClicked: (OrderHistoryDetails) -> Unit, onReviewOrderButtonClicked: () -> Unit
) {
    // Used only for the review button border.
    val accentColor = if (isBillingHistory) BrandColor else DisabledColor

    Column(modifier.fillMaxWidth().padding(bottom = 16.dp)) {
        Spacer(Modifier.height(8.dp))
        Row(
            Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.page_order_reorder_summary),
                modifier = Modifier.weight(1f),
                style = regularTextStyle(SecondaryTextColor, 14.sp)
            )
            Text(
                text = if (isBillingHistory) {
                    // In billing history a negative price means the transaction was canceled, so
                    // the label replaces the amount. Outside billing history a negative price is
                    // still formatted.
                    if (orderHistoryDetails.orderPrice < 0) {
                        context.getString(R.string.page_billing_report_transaction_canceled)
                    } else {
                        format.format(orderHistoryDetails.orderPrice)
                    }
                } else {
                    format.format(orderHistoryDetails.orderPrice)
                },
                style = regularTextStyle(SecondaryTextColor, 14.sp)
            )
        }

        // The review button is shown only when the order allows inserting a review.
        if (orderHistoryDetails.isEnableInsertReview) {
            OutlinedButton(
                modifier = Modifier.fillMaxWidth().height(48.dp),
                onClick = onReviewOrderButtonClicked,
                colors = ButtonDefaults.buttonColors(
                    containerColor = if (isBillingHistory) BrandColor else Color.Transparent,
                    contentColor = if (isBillingHistory) Color.White else BrandColor
                ),
                border = BorderStroke(1.dp, accentColor)
            ) {
                Text(text = stringResource(R.string.page_rate_order_review_title_submitted_successfully))
            }
            Spacer(Modifier.height(16.dp))
        }

        // Reorder is offered only outside billing history. It is shown but disabled for orders
        // that are not the user's.
        if (!isBillingHistory) {
            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .automationTag("reorderButtonTag"),
                onClick = { onReorderClicked(orderHistoryDetails) },
                colors = ButtonColors(BrandColor, Color.White, DisabledColor, Color.White.copy(alpha = 0.5f)),
                enabled = isOrderBelongToUser
            ) {
                Text(text = stringResource(R.string.page_order_reorder_summary))
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReorderDialog(
    reorderViewModel: ReorderViewModel = koinViewModel(),
    orderHistoryDetails: OrderHistoryDetails,
    isExperimentEnabled: Boolean = false,
    transactionType: TransactionType? = null,
    maxItemUnitsNumber: Int? = null,
    partialReorderResponse: ReorderResponse? = null,
    isPartialReorderFullScreenEnabled: Boolean = false,
    partialReorderSource: PartialReorderSource? = PartialReorderSource.ORDER_HISTORY,
    onDismissRequest: () -> Unit,
    onReorderButtonClick: (() -> Unit)? = null,
) {
    // The experiment flow is tracked as the transaction page. The full-screen partial reorder flow
    // is not tracked here at all.
    if (isExperimentEnabled) {
        TrackScreen(FirebaseScreenId.TRANSACTION_PAGE.id, null)
    } else if (!isPartialReorderFullScreenEnabled) {
        TrackScreen(FirebaseScreenId.REORDER.id, null)
    }

    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val context = LocalContext.current
    val isLoading = remember { mutableStateOf(true) }
    val isReorderEnabled = remember { mutableStateOf(false) }
    val isFullScreenEnabled = remember { mutableStateOf(isPartialReorderFullScreenEnabled) }
    val reorderResponse = remember { mutableStateOf(partialReorderResponse) }
    // In the transaction flow the review refers to the transaction id instead of the order id
    val orderReviewArgs = remember(orderHistoryDetails) {
        mutableStateOf(
            OrderReviewArgs(
                orderHistoryDetails.resName,
                orderHistoryDetails.resId,
                transactionType?.name ?: TransactionType.DELIVERY.type,
                if (isExperimentEnabled) maxItemUnitsNumber ?: 0 else orderHistoryDetails.orderId,
                orderHistoryDetails.reviewId,
                orderHistoryDetails.reviewRank,
                orderHistoryDetails.reviewText,
                orderHistoryDetails.isEnableInsertReview,
                (maxItemUnitsNumber ?: "").toString()
            )
        )
    }
    val showReorderStatus = remember { mutableStateOf(false) }
    val reorderStatus = remember { mutableStateOf("") }
    val updatedOrder = remember { mutableStateOf("") }
    var onSheetClosed: () -> Unit = remember { {} }
    // Allows at most two fraction digits and drops trailing zeros after the prefix, so 12.50
    // formats as 12.5 and 30.00 as 30.
    val format = DecimalFormat("\u20aa#.##")
    // Skipping the partial state makes the sheet open fully expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Runs once while the dialog is in composition, and collection follows the lifecycle. A
    // failure with an empty message falls back to the generic failure text. When onIdle returns
    // false, loading is switched back on.
    LaunchedEffect(Unit) {
        reorderViewModel.reorderState.collectWithLifecycle(lifecycle) { state ->
            if (!onIdle(state = state, doOnFail = { message ->
                    reorderStatus.value = message.ifEmpty {
                        context.getString(R.string.page_order_reorder_status_failed)
                    }
                    showReorderStatus.value = true
                }, doOnSuccess = { response ->
                    onSheetClosed = { reorderViewModel.cancelReorder() }
                    partialReOrderAction(
                        response,
                        context,
                        reorderResponse,
                        updatedOrder,
                        orderHistoryDetails,
                        isFullScreenEnabled,
                        update = { isLoading.value = false },
                        partialReorderSource
                    )
                })
            ) {
                isLoading.value = true
            }
        }
    }

    // Dismissing the sheet also cancels the reorder in the view model, so a pending request does
    // not outlive the dialog.
    ModalBottomSheet(
        onDismissRequest = {
            onDismissRequest()
            reorderViewModel.cancelReorder()
        },
        sheetState = sheetState,
        containerColor = Color.White,
        dragHandle = { BottomSheetDefaults.DragHandle() },
    ) {
        // A response passed in through partialReorderResponse fills the sheet straight away.
        // Otherwise the sheet stays empty until one of these states is set.
        if (isReorderEnabled.value || reorderResponse.value != null) {
            ReorderSheetNew(
                partialReorderManager = reorderViewModel.partialReorder,
                order = orderHistoryDetails,
                reorderButtonClick = onReorderButtonClick,
                isExperimentEnabled = isExperimentEnabled,
                transactionType = transactionType,
                isFullScreenEnabled = isFullScreenEnabled.value,
            ) {
                onDismissRequest()
                onSheetClosed()
            }
        }
    }
}

@Composable
fun ReviewSubmittedDialog(onDismissRequest: () -> Unit) {
    val dismissButtonText = stringResource(R.string.page_transfer_balance_to_credit_done_button_text)
    val title = stringResource(R.string.page_rate_order_review_title_submitted_successfully)
    val info = stringResource(R.string.page_rate_order_review_submitted_successfully)
    // Both callbacks just dismiss. With back press and outside taps disabled, the dialog's own
    // button is the only way to close it.
    InfoDialog(
        { onDismissRequest() },
        { onDismissRequest() },
        title,
        info,
        dismissButtonText,
        "",
        DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
    )
}

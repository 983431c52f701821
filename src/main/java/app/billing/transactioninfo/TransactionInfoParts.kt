package app.billing.transactioninfo

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.ui.compose2.iconButton
import app.ui.form2.drawTitleBar
import com.alvora.tbapp.features.billing.models.OrderData
import com.alvora.tbapp.features.multipass.models.MultiPassDetails
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import com.alvora.tbapp.features.revieworder.model.OrderReviewArgs
import com.alvora.tbapp.features.shoppingcart.models.data.BillingLine
import java.text.DecimalFormat
import orderitems.DishItem
import orderitems.PaymentItem

// Parts of the transaction page that TransactionInfoUi and ContentLambdaAlias name.

/** The page's title bar: the restaurant's name and a back button. */
@Composable
fun TransactionInfoTopBar(title: String, onBackPressed: () -> Unit) {
    drawTitleBar(title = title, navigationIcon = iconButton(onClick = onBackPressed))
}

/**
 * The page's body under TransactionInfoUi's Scaffold: hands the collected order to ContentLambdaAlias,
 * each value as the state it reads.
 */
@Composable
fun TransactionInfoContent(
    paddingValues: PaddingValues,
    viewModel: TransactionInfoViewModel,
    isShimmerVisible: Boolean,
    isDialogVisible: Boolean,
    onTryAgainClicked: () -> Unit,
    orderData: OrderData,
    isVoucherCard: Boolean,
    deliveryFee: Long,
    orderVoucherTotal: Double,
    priceFormat: DecimalFormat,
    isDetailsVisualVisible: Boolean,
    multiPassDetails: MultiPassDetails?,
    orderDishes: List<DishItem>,
    orderBillingLines: List<BillingLine>,
    isRefreshVisible: Boolean,
    totalDiscount: Double,
    selectedRoute: SelectedRoute,
    restaurantName: String,
    restaurantPhone: String,
    deliveryFeeBeforeDiscounts: Long,
    restaurantAddress: String,
    deliveryAddress: String,
    orderPlacementDateTime: Long,
    orderScheduledDateTime: Long?,
    orderPayments: List<PaymentItem>,
    isReviewVisible: Boolean,
    orderReviewArgs: OrderReviewArgs?,
) {
    ContentLambdaAlias(
        viewModel = viewModel,
        isLoading = updated(isShimmerVisible),
        // The action button shows under the same condition as TransactionInfoUi's bottom bar.
        isFooterVisible = updated(isDialogVisible && !isVoucherCard),
        onPayClick = onTryAgainClicked,
        orderData = orderData,
        isDetailsVisible = updated(isDetailsVisualVisible),
        // The order time, for the multi-pass info and the order details.
        totalPrice = updatedLong(orderPlacementDateTime),
        balance = updatedDouble(orderVoucherTotal),
        priceFormat = updated(priceFormat),
        isReviewLoading = updated(isRefreshVisible),
        multiPassDetails = updated(multiPassDetails),
        orderItems = updated<List<*>>(orderPayments),
        historyItems = updated<List<*>>(orderBillingLines),
        isHistoryLoading = updated(false),
        totalDiscount = updatedDouble(totalDiscount),
        selectedRoute = updated(selectedRoute),
        restaurantName = updated(restaurantName),
        address = updated(restaurantPhone),
        // The arrival time of the order details: TransactionInfoUi passes the scheduled time here.
        deliveryFee = updatedLong(deliveryFee),
        pickupAddress = updated(restaurantAddress),
        deliveryAddress = updated(deliveryAddress),
        phoneNumber = updated(""),
        deliveryFees = updated<List<*>>(orderDishes),
        isReviewOrderVisible = updated(isReviewVisible),
        reviewArgs = updated(orderReviewArgs),
    )(paddingValues)
}

@Composable
private fun <T> updated(value: T): MutableState<T> = remember { mutableStateOf(value) }.apply { this.value = value }

@Composable
private fun updatedLong(value: Long): MutableLongState = remember { mutableLongStateOf(value) }.apply { longValue = value }

@Composable
private fun updatedDouble(value: Double): MutableDoubleState = remember { mutableDoubleStateOf(value) }.apply { doubleValue = value }

/** A gap of [spacing], then the current value of [state]. */
@Composable
internal fun spacedStateValue(modifier: Modifier, spacing: Dp, state: MutableState<*>): Any? {
    Spacer(modifier.height(spacing))
    return state.value
}

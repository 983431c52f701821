/*
 * Shows an order's transaction details screen: TransactionInfoUi copies data from
 * TransactionInfoViewModel flows into local Compose state and hands it to TransactionInfoContent,
 * with a top bar titled by the restaurant name and an optional bottom action button. While the
 * lifecycle is at least STARTED, four collectors run side by side. The UI state fills the order
 * fields and picks the button label from the order action, events store review navigation
 * arguments, and two boolean flows drive review and refresh visibility. RateOrderButton renders
 * the action and sends clicks back to the view model.
 */
package app.billing.transactioninfo

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.alvora.tbapp.R
import com.alvora.tbapp.features.billing.models.OrderAction
import com.alvora.tbapp.features.billing.models.OrderData
import com.alvora.tbapp.features.multipass.models.MultiPassDetails
import com.alvora.tbapp.features.restaurants.menu.models.BusinessType
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import com.alvora.tbapp.features.shoppingcart.models.data.BillingLine
import com.alvora.tbapp.features.revieworder.model.OrderReviewArgs
import app.flowstate.ResultState
import orderitems.DishItem
import orderitems.PaymentItem
import kotlinx.coroutines.launch
import app.groceries.ui.ButtonContainerColor
import app.groceries.ui.ScreenBackgroundColor
import java.text.DecimalFormat


/**
 * Full-width, 48dp tall, square-cornered button that is always enabled; its label uses the theme's
 * background color over the ButtonContainerColor fill.
 */
@Composable
fun RateOrderButton(
    buttonText: String,
    onRateOrderClicked: () -> Unit
) {
    Button(
        onClick = { onRateOrderClicked() },
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp),
        enabled = true,
        shape = RectangleShape,
        colors = ButtonDefaults.buttonColors(containerColor = ButtonContainerColor)
    ) {
        Text(
            text = buttonText,
            color = MaterialTheme.colorScheme.background
        )
    }
}

/**
 * Every displayed field is remembered state with placeholder defaults (empty strings, zero, empty
 * lists, null) until the first Success emission fills it. orderData is not read for display here
 * but is forwarded to the content and to the action click.
 */
@Composable
fun TransactionInfoUi(
    viewModel: TransactionInfoViewModel,
    orderData: OrderData,
    onTryAgainClicked: () -> Unit,
    onBackPressedClicked: () -> Unit
) {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val context = LocalContext.current
    var orderReviewArgs by remember { mutableStateOf<OrderReviewArgs?>(null) }
    // Starts true so the loading placeholder shows before the view model has emitted anything.
    var isShimmerVisible by remember { mutableStateOf(true) }
    // remember keeps one formatter instance across recompositions; the pattern prints up to two
    // decimals and drops trailing zeros, e.g. 12.5 formats as ₪12.5 and 12.0 as ₪12.
    val priceFormat by remember { mutableStateOf(DecimalFormat("₪#.##")) }
    var restaurantName by remember { mutableStateOf("") }
    var restaurantPhone by remember { mutableStateOf("") }
    var restaurantAddress by remember { mutableStateOf("") }
    var orderPlacementDateTime by remember { mutableLongStateOf(0L) }
    var selectedRoute by remember { mutableStateOf(SelectedRoute.DELIVERY) }
    var deliveryFeeBeforeDiscounts by remember { mutableLongStateOf(0L) }
    var orderDishes by remember { mutableStateOf(emptyList<DishItem>()) }
    var orderBillingLines by remember { mutableStateOf(emptyList<BillingLine>()) }
    var orderPayments by remember { mutableStateOf(emptyList<PaymentItem>()) }
    var isVoucherCard by remember { mutableStateOf(false) }
    var deliveryFee by remember { mutableLongStateOf(0L) }
    var orderVoucherTotal by remember { mutableDoubleStateOf(0.0) }
    var multiPassDetails by remember { mutableStateOf<MultiPassDetails?>(null) }
    var isDialogVisible by remember { mutableStateOf(false) }
    var buttonText by remember { mutableStateOf("") }
    var isFooterVisible by remember { mutableStateOf(false) }
    var isReviewVisible by remember { mutableStateOf(false) }
    var isDetailsVisualVisible by remember { mutableStateOf(false) }
    var isRefreshVisible by remember { mutableStateOf(false) }
    var totalDiscount by remember { mutableDoubleStateOf(0.0) }
    var orderScheduledDateTime by remember { mutableStateOf<Long?>(null) }
    var userAddress by remember { mutableStateOf("") }


    // Keyed on Unit, so the effect starts once while this composable stays in the composition.
    // repeatOnLifecycle cancels the inner block when the lifecycle drops below STARTED and runs it
    // again on return, so every collector below restarts.
    LaunchedEffect(Unit) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Each collect suspends for as long as its flow stays open, so each gets its own
            // launch; run one after another, a later collector would never start.
            launch {
                viewModel.uiState.collect { orderDetailsUiState ->
                    when (val infoState = orderDetailsUiState.infoState) {
                        is ResultState.Failed -> { isShimmerVisible = false }
                        ResultState.Loading -> { isShimmerVisible = true }
                        // Idle changes nothing, leaving the shimmer in whatever state it was.
                        ResultState.Idle -> {}
                        is ResultState.Success -> {
                            val data = infoState.data
                            orderScheduledDateTime = data.orderScheduledDateTime
                            selectedRoute = data.selectedRoute
                            deliveryFee = data.orderScheduledDateTime
                            // toLong truncates the fraction toward zero, e.g. 9.9 becomes 9.
                            deliveryFeeBeforeDiscounts = orderDetailsUiState.deliveryFeeBeforeDiscounts.toLong()
                            // Null restaurant fields become empty strings so the top bar and
                            // content always get non-null text.
                            restaurantName = data.restaurantName.orEmpty()
                            restaurantPhone = data.restaurantPhone.orEmpty()
                            restaurantAddress = data.restaurantAddress.orEmpty()
                            userAddress = data.userAddress
                            orderPlacementDateTime = data.orderPlacementDateTime
                            orderDishes = orderDetailsUiState.dishes
                            orderBillingLines = orderDetailsUiState.billingLines
                            orderPayments = orderDetailsUiState.payments
                            // The voucher-card flag both hides the bottom button and drives
                            // isDetailsVisualVisible.
                            isVoucherCard = data.businessType == BusinessType.VOUCHER_CARD
                            isDetailsVisualVisible = isVoucherCard
                            totalDiscount = orderDetailsUiState.deliveryFeeBeforeDiscounts

                            // Replaced only when a voucher response is present; a Success without
                            // one keeps the previous multiPassDetails, null at first.
                            orderDetailsUiState.orderVoucherResponse?.let { voucherCard ->
                                multiPassDetails = MultiPassDetails(
                                    voucherCard.balance,
                                    voucherCard.cardNumber,
                                    voucherCard.amountTitle,
                                    voucherCard.logo,
                                    voucherCard.image,
                                    voucherCard.description
                                )
                            }

                            orderVoucherTotal = orderDetailsUiState.voucherTotalSum
                            // Cleared after every field is assigned, so content leaves the
                            // placeholder state with the new values already set.
                            isShimmerVisible = false
                        }
                    }
                    // Reset on every emission, including Loading, Failed and Idle, so the flag is
                    // true only while the current action is CANCEL.
                    isFooterVisible = false
                    // Every action except NONE shows the button; NONE hides it but leaves
                    // buttonText as it was.
                    when (orderDetailsUiState.orderAction) {
                        OrderAction.CANCEL -> {
                            isDialogVisible = true
                            isFooterVisible = true
                            buttonText = context.getString(R.string.cancel)
                        }

                        OrderAction.ADD_REVIEW -> {
                            isDialogVisible = true
                            buttonText = context.getString(R.string.page_order_reorder_add_rate_order)
                        }

                        OrderAction.EDIT_REVIEW -> {
                            isDialogVisible = true
                            buttonText = context.getString(R.string.page_order_reorder_update_rate_order)
                        }

                        OrderAction.SHOW_REVIEW -> {
                            isDialogVisible = true
                            buttonText = context.getString(R.string.page_order_reorder_show_rate_order)
                        }

                        OrderAction.NONE -> {
                            isDialogVisible = false
                        }
                    }
                }
            }
            launch {
                // A review navigation event stores its arguments for the content and asks the view
                // model to mark the details section as expanded.
                viewModel.events.collect { event ->
                    when (event) {
                        is TransactionInfoEvent.NavigateToReview -> {
                            orderReviewArgs = event.orderReviewArgs
                            viewModel.setTransactionInfoExpandableState(true)
                        }
                    }
                }
            }
            launch {
                // Mirrors the view model's review flag into local state on each emission.
                viewModel.reviewState.collect { isReviewVisible = it }
            }
            launch {
                // Mirrors the view model's refresh flag, which the content receives as
                // isRefreshVisible.
                viewModel.isRefreshVisible.collect { isRefreshVisible = it }
            }
        }
    }

    // Pads the whole scaffold by the system bar insets so the top bar and bottom button stay clear
    // of the status and navigation bars.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.systemBars),
        topBar = {
            TransactionInfoTopBar(
                title = restaurantName,
                onBackPressed = onBackPressedClicked
            )
        },
        bottomBar = {
            if (!isShimmerVisible && isDialogVisible && !isVoucherCard) {
                // Shown only when loading is done, the action is not NONE and the order is not a
                // voucher card. The click passes orderData and isFooterVisible, which is true only
                // for CANCEL.
                RateOrderButton(
                    buttonText = buttonText,
                    onRateOrderClicked = { viewModel.onOrderActionClicked(orderData, isFooterVisible) }
                )
            }
        },
        containerColor = ScreenBackgroundColor
    ) { paddingValues ->
        TransactionInfoContent(
            paddingValues = paddingValues,
            viewModel = viewModel,
            isShimmerVisible = isShimmerVisible,
            isDialogVisible = isDialogVisible,
            onTryAgainClicked = onTryAgainClicked,
            orderData = orderData,
            isVoucherCard = isVoucherCard,
            deliveryFee = deliveryFee,
            orderVoucherTotal = orderVoucherTotal,
            priceFormat = priceFormat,
            isDetailsVisualVisible = isDetailsVisualVisible,
            multiPassDetails = multiPassDetails,
            orderDishes = orderDishes,
            orderBillingLines = orderBillingLines,
            isRefreshVisible = isRefreshVisible,
            totalDiscount = totalDiscount,
            selectedRoute = selectedRoute,
            restaurantName = restaurantName,
            restaurantPhone = restaurantPhone,
            deliveryFeeBeforeDiscounts = deliveryFeeBeforeDiscounts,
            restaurantAddress = restaurantAddress,
            deliveryAddress = userAddress,
            orderPlacementDateTime = orderPlacementDateTime,
            orderScheduledDateTime = orderScheduledDateTime,
            orderPayments = orderPayments,
            isReviewVisible = isReviewVisible,
            orderReviewArgs = orderReviewArgs
        )
    }
}

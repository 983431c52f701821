/*
 * Compose pieces of the order confirmation page: a top bar, a mapping from an order's own status
 * to the tracker's status, the marketing opt-in card and the page body. Every piece reads
 * caller-owned state holders and never writes them, so each recomposes when the caller changes a
 * value. The body derives the status from the last status step, keeps a 30-second reload loop
 * running while the order is open, then shows a spinner, a retry button or the scrolling page.
 * Inside the page, the order's own status section and the courier tracker section never show
 * together.
 */
package app.callbacks

import android.content.Intent
import android.webkit.WebView
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.alvora.tbapp.features.order.models.OrderStatus
import com.alvora.tbapp.features.order.post.orderconfirmation.views.OrderShareStatusArea
import kotlinx.coroutines.delay
import kotlinx.coroutines.Job
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.order.confirmation.CancelledOrderScreen
import app.order.confirmation.MultiPassCard
import app.order.confirmation.OrderBarcodeImageScreen
import app.order.confirmation.MultiPassInfo
import app.order.confirmation.RouteGreeting
import app.order.confirmation.VoucherDetails
import app.order.confirmation.renderOrderItems
import app.order.confirmation.orderTrackerStepsContent
import app.orderconfirmation.OnCreatedCoroutine
import app.orderconfirmation.OrderConfirmationViewModel
import app.orderconfirmation.PhoneNumberClickedAction
import com.alvora.tbapp.R
import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.multipass.models.MultiPassDetails
import com.alvora.tbapp.features.order.post.orderconfirmation.models.ScooberJobStatus
import com.alvora.tbapp.features.order.pre.checkout.models.Barcode
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import com.alvora.tbapp.features.shoppingcart.models.data.BillingLine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import marketingpopup.ComposeMarketingPopupBridge
import orderconfirmation2.OrderConfirmationRestaurant
import orderconfirmation2.ScooberTrackerState
import orderitems.DishItem
import java.text.DecimalFormat

/** The page's top bar: close (the hosting screen's dismiss), the title, and the live tracking status while tracking. */
@Composable
fun OrderConfirmationTopBar(
    actions: ComposeMarketingPopupBridge?,
    viewModel: OrderConfirmationViewModel,
    toolbarTitle: MutableState<String>,
    isLoading: MutableState<Boolean>,
    isLiveTrackingEnabled: MutableState<Boolean>,
    liveTrackingStatus: MutableState<String>
) {
    Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        // With no popup bridge the close button still shows but a tap does nothing.
        IconButton(onClick = { actions?.dismiss() }) { Icon(Icons.Filled.Close, contentDescription = null) }
        Column {
            // The title is hidden while loading, and the status line only shows while live
            // tracking is on; both read state, so they follow changes.
            if (!isLoading.value) Text(toolbarTitle.value)
            if (isLiveTrackingEnabled.value) Text(liveTrackingStatus.value)
        }
    }
}

/** The tracker's status for an order's own status (an order no courier tracks): confirmed, cooking, on its way, eating time. */
fun trackerStatusOf(status: OrderStatus): ScooberJobStatus = when (status) {
    // Both early states read as confirmed to the customer.
    OrderStatus.Accumulating, OrderStatus.Pending -> ScooberJobStatus.ORDER_CONFIRMED
    OrderStatus.InProcess -> ScooberJobStatus.COOKING
    OrderStatus.OutForDelivery -> ScooberJobStatus.DELIVERY
    // EATING_TIME is one of the two statuses that the body treats as final and stops refreshing
    // on.
    OrderStatus.HandledByAlvoRa -> ScooberJobStatus.EATING_TIME
    OrderStatus.Canceled -> ScooberJobStatus.CANCELLED
    // The when has no else branch, so adding an OrderStatus value will not compile until it gets a
    // branch here.
    OrderStatus.None -> ScooberJobStatus.UNKNOWN
}

/** The marketing opt-in dialog's card: a question with a yes and a no button. */
@Composable
fun ConfirmationDialogContent(onDismiss: () -> Unit, onPrimaryButtonClick: () -> Unit, onSecondaryButtonClick: () -> Unit) {
    // The empty click handler takes taps on the card itself, so they do not fall through to
    // whatever lies beneath it.
    Card(Modifier.padding(24.dp).clickable(onClick = {})) {
        Column(Modifier.padding(16.dp)) {
            Text(stringResource(R.string.page_order_confirmation_marketing_popup_title))
            Button(onClick = onPrimaryButtonClick, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.page_order_confirmation_marketing_popup_primary_button)) }
            TextButton(onClick = onSecondaryButtonClick, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.page_order_confirmation_marketing_popup_secondary_button)) }
        }
    }
}

/** The page's body, from the state that OrderConfirmationCompose copies out of the view model's order state. */
@Composable
fun OrderConfirmationContent(
    paddingValues: PaddingValues, viewModel: OrderConfirmationViewModel, isVoucher: MutableState<Boolean>, isMultiPass: MutableState<Boolean>,
    barcode: MutableState<Barcode?>, snackbarHostState: SnackbarHostState, coroutineScope: CoroutineScope, user: MutableState<User?>,
    voucherText: MutableState<String>, onTryAgainClicked: () -> Unit, bottomPadding: Int, orderId: MutableLongState,
    multiPassAmount: MutableDoubleState, priceFormat: MutableState<DecimalFormat>, isOrderCanceled: MutableState<Boolean>,
    multiPassDetails: MutableState<MultiPassDetails?>, orderItems: MutableState<List<DishItem>>, billingLines: MutableState<List<BillingLine>>,
    isRefreshing: MutableState<Boolean>, totalAmount: MutableDoubleState, deliveryInfo: MutableState<ScooberTrackerState?>,
    restaurant: MutableState<OrderConfirmationRestaurant?>, hideOrderProgress: MutableState<Boolean>, isDonationOrder: MutableState<Boolean>,
    selectedRoute: MutableState<SelectedRoute>, liveTrackingUrl: MutableState<String>, isWebViewLoading: MutableState<Boolean>,
    orderDate: MutableLongState, deliveryTime: MutableLongState, showRestaurantInfo: MutableState<Boolean>, isScheduled: MutableState<Boolean>,
    deliveryNote: MutableState<String?>, statusSteps: MutableState<List<String>>, isPaid: MutableState<Boolean>, isLoading: MutableState<Boolean>,
    isShareEnabled: MutableState<Boolean>,
) {
    // The formatter is read once per composition and shared by the multi-pass info, the item list
    // and the billing lines.
    val format = priceFormat.value
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // The order's own status (no courier tracks it), the last of its steps; a final one ends the page's refreshes.
    val status = ScooberJobStatus.convertFromString(statusSteps.value.lastOrNull())
    // A status with no text resource gives null, and that hides the status section and the share
    // area.
    val statusText = ScooberJobStatus.getStatusTextResource(status)?.let { stringResource(it) }
    // Until the order's status is a final one the page fetches it again every 30 seconds, so its status follows the order's.
    LaunchedEffect(orderId.longValue, status) {
        // An id of 0 means nothing is loaded yet. The effect is keyed on the id and the status, so
        // it starts again once the id is set, and it stops as soon as the status turns final. For
        // example, a change from COOKING to CANCELLED cancels the running loop, and the new run
        // returns at once.
        if (orderId.longValue == 0L || status == ScooberJobStatus.EATING_TIME || status == ScooberJobStatus.CANCELLED) return@LaunchedEffect
        var load: Job? = null
        while (true) {
            // The first reload comes 30 seconds after the effect starts, not right away.
            delay(30_000)
            // Each fetch replaces the one before, so the collectors that a load starts don't pile up.
            load?.cancel()
            // The load runs as a child of the effect, so leaving the composition or a key change
            // cancels the loop and the current load together.
            load = launch { OnCreatedCoroutine(this, viewModel, orderId.longValue.toInt(), lifecycleOwner, false, false) }
        }
    }
    Box(Modifier.fillMaxSize().padding(paddingValues)) {
        // While loading or refreshing, the whole body is only a spinner, and the return skips the
        // rest of the box.
        if (isLoading.value || isRefreshing.value) {
            CircularProgressIndicator(Modifier.align(Alignment.Center))
            return@Box
        }
        // The order could not be loaded (EmptyOrder): nothing was filled in, so only a retry is offered.
        if (restaurant.value == null && !isVoucher.value && !isMultiPass.value) {
            Button(onClick = onTryAgainClicked, modifier = Modifier.align(Alignment.Center)) { Text(stringResource(R.string.try_again)) }
            return@Box
        }
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // A cancelled order takes the place of the route greeting. Voucher and multi-pass
            // orders get neither.
            if (isOrderCanceled.value) CancelledOrderScreen(viewModel)
            else if (!isVoucher.value && !isMultiPass.value) RouteGreeting(selectedRoute.value, true)
            val tracker = deliveryInfo.value
            // This branch needs a tracker that is not Visible, and the one below needs a Visible
            // one, so only one status section shows.
            if (tracker !is ScooberTrackerState.Visible && !isOrderCanceled.value && statusText != null) {
                Text(statusText, Modifier.padding(horizontal = 16.dp))
                // The steps are built from the status alone, with an empty list and map, and the
                // returned composable is invoked at once.
                if (!hideOrderProgress.value) orderTrackerStepsContent(ArrayList(), HashMap(), status.status)()
            }
            // The share area: its button shares the order's status.
            if (isShareEnabled.value && statusText != null) {
                // The message is built during composition. With no restaurant the name part is
                // empty.
                val message = stringResource(R.string.page_order_confirmation_share_status_message, restaurant.value?.name.orEmpty(), statusText)
                // The update block sets the listener again on each recomposition, so a tap always
                // shares the latest message.
                AndroidView(factory = { OrderShareStatusArea(it, null) }, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) { area ->
                    area.binding.shareOrderStatusViewButton.setOnClickListener {
                        // A plain-text send intent goes through the system chooser, titled with
                        // the share button's text.
                        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, message)
                        context.startActivity(Intent.createChooser(send, context.getString(R.string.page_order_confirmation_share_status_button)))
                    }
                }
            }
            if (tracker is ScooberTrackerState.Visible && !isOrderCanceled.value) {
                ScooberJobStatus.getStatusTextResource(tracker.status)?.let { Text(stringResource(it), Modifier.padding(horizontal = 16.dp)) }
                orderTrackerStepsContent(ArrayList(), HashMap(), tracker.status.status)()
                // The factory loads the URL only when it creates the view, so a later change of
                // the URL does not reload a WebView that already exists.
                if (liveTrackingUrl.value.isNotEmpty()) AndroidView(
                    factory = { WebView(it).apply { webViewClient = LoadingWebViewClient(isWebViewLoading); loadUrl(liveTrackingUrl.value) } },
                    modifier = Modifier.fillMaxWidth().height(300.dp)
                )
            }
            Column(Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // The restaurant's name and phone show when asked for, and always for pickup
                // orders.
                restaurant.value?.takeIf { showRestaurantInfo.value || selectedRoute.value == SelectedRoute.PICKUP }?.let { res ->
                    Text(res.name)
                    // A tap runs the phone action in the caller's coroutine scope. An empty phone
                    // is not shown at all.
                    if (res.phone.isNotEmpty()) Text(res.phone, Modifier.clickable { coroutineScope.launch { PhoneNumberClickedAction(viewModel, res.phone)() } })
                }
            }
            // A voucher (barcode) order: its voucher details; a multi-pass order: when and for how much it was bought, then the card.
            barcode.value?.let {
                OrderBarcodeImageScreen(it, user.value, viewModel, snackbarHostState, coroutineScope)
                VoucherDetails(it, user.value, voucherText.value)
            }
            if (isMultiPass.value) {
                MultiPassInfo(orderDate.longValue, multiPassAmount.doubleValue, format)
                MultiPassCard(!isOrderCanceled.value, multiPassDetails.value, onTryAgainClicked)
            }
            Column(Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // Only an empty note is skipped; a note of blanks still shows.
                deliveryNote.value?.takeIf { it.isNotEmpty() }?.let { Text(it) }
            }
            if (orderItems.value.isNotEmpty()) renderOrderItems(orderItems.value, format)
            Column(Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // The payments title shows only when there is at least one billing line.
                if (billingLines.value.isNotEmpty()) Text(stringResource(R.string.page_order_confirmation_order_payments_title))
                // Each line shows its caption, two spaces, then its amount in the price format.
                billingLines.value.forEach { Text("${it.caption}  ${format.format(it.amount)}") }
            }
        }
    }
}

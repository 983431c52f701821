/*
 * Renders the order confirmation screen by copying each emission of the view model's uiState into
 * many remembered Compose states and passing those states to a Scaffold's top bar and content.
 * Both collectors run only while the lifecycle is at least STARTED. Each OrderState variant
 * (barcode, empty, loading, standard delivery or pickup, voucher card) fills its own subset of
 * fields and leaves the rest as they were. When a state has the subscription switch checked, a
 * marketing consent dialog fades in over the screen; its buttons hide it, send the choice to the
 * view model and show a snackbar. A WebViewClient subclass clears a loading flag once a page
 * finishes.
 */
package app.callbacks

import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import theme.BackgroundColor
import com.google.accompanist.systemuicontroller.SystemUiController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.alvora.tbapp.R
import com.alvora.tbapp.analytics.features.jetfm.JetFeatureGroupType
import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.multipass.models.MultiPassDetails
import com.alvora.tbapp.features.order.pre.checkout.models.Barcode
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import com.alvora.tbapp.features.shoppingcart.models.data.BillingLine
import orderconfirmation2.OrderState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import orderitems.DishItem
import orderconfirmation2.ScooberTrackerState
import modifiers.screenInsets
import datetime.DeliveryDateTime
import snackbars.showSnackbarMessage
import app.orderconfirmation.SendMarketingPopupViewEventAction
import app.orderconfirmation.UserSubscriptionPrefsChangeAction
import orderconfirmation2.OrderConfirmationRestaurant
import androidx.lifecycle.viewModelScope
import marketingpopup.ComposeMarketingPopupBridge
import app.orderconfirmation.OrderConfirmationViewModel
import java.text.DecimalFormat

/**
 * Full-screen consent overlay: a half-transparent black scrim that dismisses on tap, with the
 * dialog body centred inside the screen insets and the status bar darkened to match the scrim.
 */
@Composable
fun ConfirmationDialog(
    systemUiController: SystemUiController,
    onPrimaryButtonClick: () -> Unit,
    onSecondaryButtonClick: () -> Unit,
    onDismiss: () -> Unit
) {
    // Keyed on the controller, so the status bar is darkened once when the overlay enters
    // composition and again only if a different controller instance is passed. The parent's
    // SideEffect sets white again after any recomposition of OrderConfirmationCompose, such as the
    // one that hides this dialog.
    DisposableEffect(systemUiController) {
        systemUiController.setStatusBarColor(Color.Black.copy(alpha = 0.5f))
        onDispose {
        }
    }

    // Dimmed full screen scrim, tapping outside the dialog dismisses it
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.5f))
            .clickable { onDismiss() }
    ) {
        // screenInsets keeps the centred content clear of system bars, while the outer scrim still
        // covers the whole screen.
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxSize()
                .screenInsets(),
            contentAlignment = Alignment.Center
        ) {
            // Arguments are positional, so their order must match ConfirmationDialogContent's
            // parameter order: dismiss, then primary, then secondary.
            ConfirmationDialogContent(onDismiss, onPrimaryButtonClick, onSecondaryButtonClick)
        }
    }
}

/**
 * Screen entry point; actions goes to the top bar unchanged and may be null, and bottomPadding and
 * onTryAgainClicked go to the content unchanged.
 */
@Composable
fun OrderConfirmationCompose(
    viewModel: OrderConfirmationViewModel,
    bottomPadding: Int,
    actions: ComposeMarketingPopupBridge?,
    onTryAgainClicked: () -> Unit
) {
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val systemUiController = rememberSystemUiController()
    val coroutineScope = rememberCoroutineScope()

    // SideEffect runs after every successful recomposition of this function, so the status bar is
    // reset to white each time the screen recomposes, not only on first show.
    SideEffect {
        systemUiController.setStatusBarColor(Color.White)
    }

    // These states use remember, not rememberSaveable, so after a configuration change they start
    // from the defaults below and are filled again only when uiState emits.
    val toolbarTitle = remember { mutableStateOf("") }
    val snackbarHostState = remember { SnackbarHostState() }
    // Starts true so the loading UI shows until the first state other than LoadingOrder arrives.
    val isLoading = remember { mutableStateOf(true) }
    val liveTrackingStatus = remember { mutableStateOf("") }
    val liveTrackingUrl = remember { mutableStateOf("") }
    // Cleared by LoadingWebViewClient once the tracking page finishes loading.
    val isWebViewLoading = remember { mutableStateOf(true) }
    val restaurant = remember { mutableStateOf<OrderConfirmationRestaurant?>(null) }
    val selectedRoute = remember { mutableStateOf(SelectedRoute.DELIVERY) }
    val orderId = remember { mutableLongStateOf(0L) }
    val orderDate = remember { mutableLongStateOf(0L) }
    val deliveryTime = remember { mutableLongStateOf(0L) }
    val address = remember { mutableStateOf("") }
    val deliveryInfo = remember { mutableStateOf<ScooberTrackerState?>(null) }
    val statusSteps = remember { mutableStateOf(emptyList<String>()) }
    val isShareEnabled = remember { mutableStateOf(false) }
    val isDonationOrder = remember { mutableStateOf(false) }
    val orderItems = remember { mutableStateOf(emptyList<DishItem>()) }
    val billingLines = remember { mutableStateOf(emptyList<BillingLine>()) }
    // The pattern keeps at most two fraction digits and drops trailing zeros after its prefix, so
    // 12.50 formats as 12.5 and 12.0 as 12.
    val priceFormat = remember { mutableStateOf(DecimalFormat("\u20aa#.##")) }
    val isVoucher = remember { mutableStateOf(false) }
    val isMultiPass = remember { mutableStateOf(false) }
    val isLiveTrackingEnabled = remember { mutableStateOf(false) }
    val hideOrderProgress = remember { mutableStateOf(false) }
    val barcode = remember { mutableStateOf<Barcode?>(null) }
    val user = remember { mutableStateOf<User?>(null) }
    val isOrderCanceled = remember { mutableStateOf(false) }
    val isScheduled = remember { mutableStateOf(false) }
    val isPaid = remember { mutableStateOf(false) }
    val isRefreshing = remember { mutableStateOf(false) }
    val multiPassAmount = remember { mutableDoubleStateOf(0.0) }
    val totalAmount = remember { mutableDoubleStateOf(0.0) }
    val multiPassDetails = remember { mutableStateOf<MultiPassDetails?>(null) }
    val showRestaurantInfo = remember { mutableStateOf(false) }
    val jetFeatureGroupType = remember { mutableStateOf<JetFeatureGroupType?>(null) }
    val deliveryNote = remember { mutableStateOf<String?>(null) }
    val voucherText = remember { mutableStateOf("") }
    // Drives both the consent dialog's visibility and the view-event effect below; the uiState
    // collector and the dialog buttons both write it.
    val showMarketingConsent = remember { mutableStateOf(false) }

    // The effect restarts whenever the flag flips, but only the true branch does anything, so each
    // false-to-true change sends exactly one view event and hiding the dialog sends none.
    LaunchedEffect(key1 = showMarketingConsent.value) {
        if (showMarketingConsent.value) {
            // Stores the current delivery date-time only while no live tracking status has been
            // set, meaning no Visible tracker state has been collected yet.
            if (liveTrackingStatus.value.isEmpty()) {
                viewModel.voucherRenderer.store(DeliveryDateTime().value)
            }
            // The action object is built and then invoked at once in the effect's coroutine, which
            // is cancelled if the flag changes before it completes.
            SendMarketingPopupViewEventAction(viewModel)()
        }
    }

    // Keyed on Unit, so it starts once per entry into composition; repeatOnLifecycle cancels the
    // block when the lifecycle drops below STARTED and relaunches it on return, restarting both
    // collectors.
    LaunchedEffect(Unit) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Each collect suspends for as long as its flow runs, so the two run in separate child
            // coroutines; one after the other in the same coroutine, the second would never begin.
            launch {
                viewModel.sendingStateFlow.collect { isRefreshing.value = it }
            }
            launch {
                viewModel.uiState.collect { state ->
                    when (state) {
                        is OrderState.BarcodeOrder -> {
                            // Every order-bearing state sets this flag from
                            // isSubscriptionSwitchChecked, so a later emission can reopen the
                            // dialog after the user closed it, or close it.
                            showMarketingConsent.value = state.isSubscriptionSwitchChecked
                            isLoading.value = false
                            isVoucher.value = true
                            toolbarTitle.value =
                                context.getString(R.string.page_order_confirmation_voucher_toolbar_title)
                            barcode.value = state.barcode
                            user.value = state.user
                            billingLines.value = state.billingLines
                            voucherText.value = state.resName
                        }

                        // Only clears loading; every other field keeps whatever earlier states
                        // wrote.
                        OrderState.EmptyOrder -> isLoading.value = false

                        OrderState.LoadingOrder -> isLoading.value = true

                        is OrderState.StandardOrder -> {
                            val details = state.orderDetails
                            showMarketingConsent.value = state.isSubscriptionSwitchChecked
                            val orderRestaurant = details.restaurant
                            // Sharing needs both the backend flag and an order that is not
                            // cancelled.
                            isShareEnabled.value = details.shareOrderEnabled && !details.isCancelled
                            // Cancellation takes priority over the donation check, so a cancelled
                            // donation order gets the canceled title.
                            toolbarTitle.value = if (details.isCancelled) {
                                context.getString(R.string.page_order_confirmation_toolbar_canceled_order)
                            } else if (!isDonationOrder.value) {
                                context.getString(R.string.page_order_confirmation_toolbar_title)
                            } else {
                                context.getString(R.string.page_order_confirmation_toolbar_donation_order)
                            }
                            // Routes other than DELIVERY and PICKUP fill no fields, but loading is
                            // still cleared below.
                            when (details.route) {
                                SelectedRoute.DELIVERY -> {
                                    // The static progress is hidden for a cancelled delivery; a
                                    // Visible tracker below hides it in every case.
                                    hideOrderProgress.value = details.isCancelled
                                    showRestaurantInfo.value =
                                        orderRestaurant != null && orderRestaurant.name.isNotEmpty()
                                    isScheduled.value = details.isFutureOrder
                                    deliveryNote.value = details.orderNotes
                                    restaurant.value = orderRestaurant
                                    selectedRoute.value = details.route
                                    deliveryTime.longValue = details.orderScheduledDateTime
                                    // A missing address becomes an empty string instead of null.
                                    address.value = details.userAddress?.fullAddress.orEmpty()
                                    deliveryInfo.value = state.scooberTrackerState
                                    orderId.longValue = details.orderId.toLong()
                                    orderDate.longValue = details.orderPlacementDateTime
                                    orderItems.value = details.dishes
                                    // The step list holds a single entry, the status text for the
                                    // current order status.
                                    statusSteps.value = listOf(trackerStatusOf(details.orderStatus).status)
                                    billingLines.value = details.billingLines
                                    // Paid means at least one payment entry exists.
                                    isPaid.value = details.payments.isNotEmpty()
                                    // Adds up every payment's amount, e.g. payments of 30.0 and
                                    // 12.5 give 42.5; an empty list gives 0.0.
                                    totalAmount.doubleValue = details.payments.sumOf { it.text }
                                    // Invisible only marks the order canceled when it is flagged
                                    // canceled and never resets that flag; Visible switches the
                                    // screen to live tracking, with its status shown in the top
                                    // bar and its URL given to the content.
                                    when (val tracking = state.scooberTrackerState) {
                                        is ScooberTrackerState.Invisible -> {
                                            if (tracking.isCancelled) {
                                                isOrderCanceled.value = true
                                            }
                                        }

                                        is ScooberTrackerState.Visible -> {
                                            hideOrderProgress.value = true
                                            isLiveTrackingEnabled.value = true
                                            liveTrackingStatus.value = tracking.status.status
                                            liveTrackingUrl.value = tracking.url
                                            selectedRoute.value = details.route
                                            deliveryInfo.value = tracking
                                        }
                                    }
                                }

                                // Pickup always hides the progress and the restaurant info block,
                                // and takes the address from the restaurant; totalAmount is not
                                // set here, so it keeps its previous value.
                                SelectedRoute.PICKUP -> {
                                    hideOrderProgress.value = true
                                    showRestaurantInfo.value = false
                                    restaurant.value = orderRestaurant
                                    selectedRoute.value = details.route
                                    deliveryTime.longValue = details.orderScheduledDateTime
                                    address.value = details.restaurant?.address.orEmpty()
                                    deliveryInfo.value = state.scooberTrackerState
                                    orderId.longValue = details.orderId.toLong()
                                    orderDate.longValue = details.orderPlacementDateTime
                                    orderItems.value = details.dishes
                                    statusSteps.value = listOf(trackerStatusOf(details.orderStatus).status)
                                    billingLines.value = details.billingLines
                                    isPaid.value = details.payments.isNotEmpty()
                                }

                                else -> Unit
                            }
                            // Cleared only after every field for the order has been assigned.
                            isLoading.value = false
                        }

                        is OrderState.VoucherCardOrder -> {
                            // Voucher-card orders show the canceled title when canceled, otherwise
                            // the multipass title.
                            val canceled = state.isOrderCanceled
                            showMarketingConsent.value = state.isSubscriptionSwitchChecked
                            isMultiPass.value = true
                            isOrderCanceled.value = canceled
                            toolbarTitle.value = if (canceled) {
                                context.getString(R.string.page_order_confirmation_toolbar_canceled_order)
                            } else {
                                context.getString(R.string.page_order_confirmation_multipass_toolbar_title)
                            }
                            orderDate.longValue = state.orderPlacementDateTime
                            multiPassAmount.doubleValue = state.totalSum
                            val voucherCard = state.voucher
                            // Details are replaced only when the state carries a voucher;
                            // otherwise the earlier value stays.
                            if (voucherCard != null) {
                                // Constructor arguments are positional, so their order must match
                                // MultiPassDetails' parameter order.
                                multiPassDetails.value = MultiPassDetails(
                                    voucherCard.balance,
                                    voucherCard.cardNumber,
                                    voucherCard.amountTitle,
                                    voucherCard.logo,
                                    voucherCard.image,
                                    voucherCard.description
                                )
                            }
                            billingLines.value = state.billingLines
                            isLoading.value = false
                        }
                    }
                }
            }
        }
    }

    // States are passed as MutableState objects, not values, so the top bar and content read them
    // directly, can write them, and recompose on their own when they change.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .screenInsets(),
        topBar = {
            OrderConfirmationTopBar(
                actions = actions,
                viewModel = viewModel,
                toolbarTitle = toolbarTitle,
                isLoading = isLoading,
                isLiveTrackingEnabled = isLiveTrackingEnabled,
                liveTrackingStatus = liveTrackingStatus
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = BackgroundColor
    ) { paddingValues ->
        OrderConfirmationContent(
            paddingValues = paddingValues,
            viewModel = viewModel,
            isVoucher = isVoucher,
            isMultiPass = isMultiPass,
            barcode = barcode,
            snackbarHostState = snackbarHostState,
            coroutineScope = coroutineScope,
            user = user,
            voucherText = voucherText,
            onTryAgainClicked = onTryAgainClicked,
            bottomPadding = bottomPadding,
            orderId = orderId,
            multiPassAmount = multiPassAmount,
            priceFormat = priceFormat,
            isOrderCanceled = isOrderCanceled,
            multiPassDetails = multiPassDetails,
            orderItems = orderItems,
            billingLines = billingLines,
            isRefreshing = isRefreshing,
            totalAmount = totalAmount,
            deliveryInfo = deliveryInfo,
            restaurant = restaurant,
            hideOrderProgress = hideOrderProgress,
            isDonationOrder = isDonationOrder,
            selectedRoute = selectedRoute,
            liveTrackingUrl = liveTrackingUrl,
            isWebViewLoading = isWebViewLoading,
            orderDate = orderDate,
            deliveryTime = deliveryTime,
            showRestaurantInfo = showRestaurantInfo,
            isScheduled = isScheduled,
            deliveryNote = deliveryNote,
            statusSteps = statusSteps,
            isShareEnabled = isShareEnabled,
            isPaid = isPaid,
            isLoading = isLoading
        )
    }

    // AnimatedVisibility keeps the dialog composed while it fades out after the flag turns false.
    AnimatedVisibility(
        visible = showMarketingConsent.value,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // Both buttons close the dialog before recording the choice, primary as true and secondary
        // as false; dismissing only closes it and records nothing.
        ConfirmationDialog(
            systemUiController = systemUiController,
            onPrimaryButtonClick = {
                setBooleanState(showMarketingConsent, false)
                showMarketingSnackbar(coroutineScope, context, snackbarHostState, true, viewModel)
            },
            onSecondaryButtonClick = {
                setBooleanState(showMarketingConsent, false)
                showMarketingSnackbar(coroutineScope, context, snackbarHostState, false, viewModel)
            },
            onDismiss = { setBooleanState(showMarketingConsent, false) }
        )
    }
}

/**
 * Plain setter for a boolean state, shared by the dialog callbacks.
 */
fun setBooleanState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Records the user's marketing choice and confirms it with a snackbar.
 */
fun showMarketingSnackbar(
    coroutineScope: CoroutineScope,
    context: Context,
    snackBarHostState: SnackbarHostState,
    shouldLaunchMarketingEvent: Boolean,
    viewModel: OrderConfirmationViewModel
) {
    // Launched in viewModelScope, so the preference change goes on even if the screen leaves
    // composition, whereas the snackbar uses the composition scope and is cancelled with it.
    viewModel.viewModelScope.launch { UserSubscriptionPrefsChangeAction(viewModel, shouldLaunchMarketingEvent)() }
    val text =
        context.getString(R.string.page_order_confirmation_marketing_snackbar_confirmation_text)
    showSnackbarMessage(coroutineScope, snackBarHostState, text)
}


/**
 * Web view client that clears a loading state variable once a page has finished loading
 */
class LoadingWebViewClient(private val loading: MutableState<Boolean>) : WebViewClient() {

    /**
     * Clears the flag before calling the base class; nothing here sets it back to true, so it
     * stays false after the first finished page.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        loading.value = false
        super.onPageFinished(view, url)
    }
}

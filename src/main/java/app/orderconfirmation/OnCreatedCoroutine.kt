/*
 * Loads one order and turns it, together with an optional delivery job, an optional voucher card
 * and two user flags, into the confirmation screen state. Each call first cancels the collectors
 * from the previous call. It then loads the order and fires tracking. For the success screen it
 * also resets the order time, refreshes banners and may send a review prompt. Two new collectors
 * are launched in the given scope and kept in orderCollectors so the next call can cancel them.
 * voucherStateFlow is reset to false at the start and is set back to true only by the permission
 * collector.
 */
package app.orderconfirmation

import androidx.lifecycle.LifecycleOwner
import app.flowstate.Result2
import app.flowstate.isSuccess
import com.alvora.tbapp.features.multipass.modules.network.models.VoucherCardResponse
import com.alvora.tbapp.features.order.models.OrderStatus
import com.alvora.tbapp.features.order.models.ScooberJobResponse
import com.alvora.tbapp.features.restaurants.menu.models.BusinessType
import com.alvora.tbapp.features.order.models.OrderResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import orderconfirmation2.OrderState

internal suspend fun OnCreatedCoroutine(
    scope: CoroutineScope,
    viewModel: OrderConfirmationViewModel,
    orderId: Int,
    lifecycleOwner: LifecycleOwner?,
    showSuccess: Boolean,
    checkAddress: Boolean,
) {
    // The collectors the previous call started stop; this call starts its own.
    viewModel.orderCollectors.onEach { it.cancel() }.clear()
    // Reset before loading; only the notification permission collector at the end emits true
    // again.
    viewModel.voucherStateFlow.emit(false)
    // The cast is unchecked, and a failed result skips all order-specific work but still reaches
    // the state mapping below.
    val orderResult = viewModel.trackAppsFlyerUsecase.loadOrderDetails(orderId) as Result2<OrderResponse>
    // These stay null unless loaded, and the mapping accepts null for a missing job or card.
    var scooberJobResponse: ScooberJobResponse? = null
    var scoober: VoucherCardResponse? = null
    if (orderResult.isSuccess()) {
        val order = (orderResult as Result2.Success<OrderResponse>).data
        val restaurant = order.restaurant
        if (restaurant != null) {
            if (restaurant.isScoober) {
                // The job is fetched only for flagged restaurants, and page tracking starts only
                // when it loads and a lifecycle owner was passed.
                val jobResponse = viewModel.trackDeliveryOptionPotentialEffect(order.orderId) as Result2<ScooberJobResponse>
                if (jobResponse.isSuccess()) {
                    scooberJobResponse = (jobResponse as Result2.Success<ScooberJobResponse>).data
                    if (lifecycleOwner != null) {
                        viewModel.pageTracker.trackWhileResumed(scope, lifecycleOwner, orderId)
                    }
                }
            }
            // The !! depends on the null check just before it, made on the same order object.
            if (order.address != null && checkAddress) {
                viewModel.marketingTracker.sendLoaded(restaurant, order.address!!, showSuccess)
            }
            val isCanceled = order.orderStatus == OrderStatus.Canceled
            val voucher = restaurant.businessType == BusinessType.VOUCHER_CARD.type
            // A canceled voucher-card order skips both the loading state and the card fetch.
            if (voucher && !isCanceled) {
                // This loading state is always replaced by the mapped state further down, whatever
                // the fetch returns.
                viewModel.voucherState.value = OrderState.LoadingOrder
                scoober = viewModel.voucherRepository.getVoucherCard(orderId)
                // A null card is logged as a failed load but does not stop the flow, so the
                // mapping receives null.
                if (scoober == null) {
                    viewModel.popupTracker.trackFailedLoad(orderId, "confirmation")
                }
            }
        }
        // Order time reset, banner refresh and the subscription prompt only run for the success screen
        if (showSuccess) {
            viewModel.syncDeliveryOptionUseCase.setOrderTime(null, null)
            viewModel.getOrderStatusUseCase.fetchActiveOrderBanners()
            // With isSubscribed false, a count of 1 sends nothing while a count of 2 sends the
            // prompt and sets the flag, so it fires once until the flag is cleared.
            if (!viewModel.isSubscribed && order.privateAddressOrdersCount >= 2) {
                viewModel.isSubscribed = true
                viewModel.eventChannel.send(OrderConfirmationEvent.ShowReviewPrompt)
            }
        }
    }
    viewModel.orderCollectors += scope.launch {
        // hasSubscription is true only for a non-null user with wantPromotions set.
        viewModel.subscribeUseCase.invoke().collect { user ->
            viewModel.hasSubscription.value = user != null && user.wantPromotions
        }
    }
    val emailVerified = viewModel.prepareVoucherForDisplayUseCase.invoke()
    val isOnboarded = viewModel.analyticsTracker.isEligible()
    // The mapping receives the raw order result even when it failed, so error states come from
    // here too.
    val newState = viewModel.paymentCoordinator.map(orderResult, scooberJobResponse, scoober, emailVerified, isOnboarded)
    viewModel.voucherState.value = newState
    if (showSuccess) {
        viewModel.dataStore.setFlag(true)
    }
    viewModel.orderCollectors += scope.launch {
        // Only true emissions act: each one clears the preference flag and emits true on
        // voucherStateFlow.
        viewModel.checkNotificationPermission.invoke().collect { changed ->
            if (changed) {
                viewModel.userPrefs.setFlag(false)
                viewModel.voucherStateFlow.emit(true)
            }
        }
    }
}

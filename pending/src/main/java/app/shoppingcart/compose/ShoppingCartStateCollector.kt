/*
 * Runs the cart's state effect only while the lifecycle is at least STARTED. repeatOnLifecycle
 * launches ShoppingCartEffect each time the lifecycle reaches STARTED and cancels it when the
 * lifecycle drops below STARTED. It suspends until the lifecycle is destroyed. Every argument is
 * forwarded unchanged, so the effect writes into the same MutableState objects the caller
 * supplies.
 */
package app.shoppingcart.compose

import android.content.Context

import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import app.dish2.DishFlag
import app.order.ui.OrderViewModel
import delivery.rules.DeliveryRuleBase

import com.alvora.tbapp.features.order.models.ErrorType
import com.alvora.tbapp.features.restaurants.menu.models.BusinessType
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import com.alvora.tbapp.features.shoppingcart.compose.ErrorDialogType
import com.alvora.tbapp.features.shoppingcart.models.data.BillingLine
import com.alvora.tbapp.features.shoppingcart.models.ui.DiscountType

import kotlinx.coroutines.CoroutineScope

/**
 * Because it suspends, the calling coroutine stays here until the lifecycle reaches DESTROYED or
 * the caller is cancelled. Because it is inline, the body is copied into that caller.
 */
private suspend inline fun ShoppingCartStateCollector(
    lifecycle: Lifecycle,
    viewModel: OrderViewModel,
    restaurantState: MutableState<RestaurantData?>,
    dishesState: MutableState<List<DishFlag>>,
    billingLinesState: MutableState<List<BillingLine>>,
    isLoadingState: MutableState<Boolean>,
    priceState: MutableState<Double>,
    deliveryFeeState: MutableState<Double>,
    couponState: MutableState<String>,
    businessTypeState: MutableState<BusinessType>,
    cartCountState: MutableIntState,
    submitEnabledState: MutableState<Boolean>,
    restaurantIdState: MutableIntState,
    discountTypeState: MutableState<DiscountType>,
    deliveryRuleState: MutableState<DeliveryRuleBase>,
    discountState: MutableDoubleState,
    scope: CoroutineScope,
    sheetState: g1.dh_2,
    context: Context,
    isSheetOpenState: MutableState<Boolean>,
    callbacks: ShoppingCartCallbacks,
    errorDialogState: MutableState<ErrorDialogType>,
    errorMessageState: MutableState<String>,
    errorTypeState: MutableState<ErrorType>,
    isCheckoutState: MutableState<Boolean>,
    isLoadingOverlayState: MutableState<Boolean>
) {
    // A fresh run of the effect starts on each return to STARTED, so its work restarts rather than
    // resumes. For example, going to the background and back starts it twice.
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Named arguments keep the many same-typed Boolean, Double and Int holders from being
        // mixed up. The scope argument is the caller's scope, not the block's, so coroutines
        // launched on it are not cancelled when the lifecycle drops below STARTED.
        ShoppingCartEffect(
            viewModel = viewModel,
            restaurantState = restaurantState,
            dishesState = dishesState,
            billingLinesState = billingLinesState,
            isLoadingState = isLoadingState,
            priceState = priceState,
            deliveryFeeState = deliveryFeeState,
            couponState = couponState,
            businessTypeState = businessTypeState,
            cartCountState = cartCountState,
            submitEnabledState = submitEnabledState,
            restaurantIdState = restaurantIdState,
            discountTypeState = discountTypeState,
            deliveryRuleState = deliveryRuleState,
            discountState = discountState,
            scope = scope,
            sheetState = sheetState,
            context = context,
            isSheetOpenState = isSheetOpenState,
            callbacks = callbacks,
            errorDialogState = errorDialogState,
            errorMessageState = errorMessageState,
            errorTypeState = errorTypeState,
            isCheckoutState = isCheckoutState,
            isLoadingOverlayState = isLoadingOverlayState,
        )
    }
}

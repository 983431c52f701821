/*
 * Connects the shopping cart's Compose state to the order view model by launching eight
 * independent coroutines in the given scope. Each coroutine reads one view-model source and writes
 * into the shared state holders. Several of them share `isNavigating`, which can be written by the
 * navigator collector, the events collector and the collectors it is passed to, so whichever
 * writes last wins. `couponCode`, `businessType` and `cartCount` are also passed to two
 * collectors.
 */
package app.shoppingcart.compose

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.a2_2
import androidx.compose.runtime.c2_2

import com.alvora.tbapp.features.order.models.ErrorType
import com.alvora.tbapp.features.restaurants.menu.models.BusinessType
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import com.alvora.tbapp.features.shoppingcart.compose.ErrorDialogType
import com.alvora.tbapp.features.shoppingcart.models.data.BillingLine
import com.alvora.tbapp.features.shoppingcart.models.ui.DiscountType

import delivery.rules.DeliveryRuleBase

import app.dish2.DishFlag

import shoppingcart.events.CartEvent

import app.lambdas.dh_2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import app.order.ui.OrderViewModel

/**
 * Starts the collectors that keep the shopping cart UI state in sync with the view model.
 */
class ShoppingCartEffect(
    private val viewModel: OrderViewModel,
    private val restaurant: MutableState<RestaurantData>,
    private val dishFlags: MutableState<List<DishFlag>>,
    private val billingLines: MutableState<List<BillingLine>>,
    private val isLoading: MutableState<Boolean>,
    private val totalPrice: MutableState<Double>,
    private val deliveryFee: MutableState<Double>,
    private val couponCode: MutableState<String>,
    private val businessType: MutableState<BusinessType>,
    private val cartCount: c2_2,
    private val couponApplied: MutableState<Boolean>,
    private val itemCount: c2_2,
    private val discountType: MutableState<DiscountType>,
    private val deliveryRule: MutableState<DeliveryRuleBase>,
    private val scrollState: a2_2,
    private val parentScope: CoroutineScope,
    private val sheetState: dh_2,
    private val context: Context,
    private val isNavigating: MutableState<Boolean>,
    private val callbacks: ShoppingCartCallbacks,
    private val errorDialog: MutableState<ErrorDialogType>,
    private val errorMessage: MutableState<String>,
    private val errorType: MutableState<ErrorType>,
    private val isVisible: MutableState<Boolean>,
    private val hasResources: MutableState<Boolean>
) {
    /**
     * Returns as soon as all eight coroutines are launched, without waiting for them. They run
     * until `scope` is cancelled, and each call starts another full set.
     */
    suspend fun invoke(scope: CoroutineScope) {
        scope.launch {
            // The same `cartCount` object is passed here and to the dish selection collector,
            // under the name `hasItems`.
            ShoppingCartUiStateCollector(
                viewModel = viewModel,
                restaurant = restaurant,
                dishFlags = dishFlags,
                billingLines = billingLines,
                isLoading = isLoading,
                totalPrice = totalPrice,
                deliveryFee = deliveryFee,
                couponCode = couponCode,
                businessType = businessType,
                hasItems = cartCount,
                couponApplied = couponApplied,
                itemCount = itemCount,
                discountType = discountType,
                deliveryRule = deliveryRule,
                scrollState = scrollState
            )
        }
        scope.launch {
            // Receives `parentScope` rather than the `scope` given to `invoke`, as does the dish
            // selection collector.
            ErrorMessageFlowCollector(
                viewModel = viewModel,
                parentScope = parentScope,
                sheetState = sheetState,
                context = context,
                isNavigating = isNavigating
            )
        }
        scope.launch {
            DishSelectionFlowCollector(
                viewModel = viewModel,
                parentScope = parentScope,
                sheetState = sheetState,
                context = context,
                callbacks = callbacks,
                isNavigating = isNavigating,
                couponCode = couponCode,
                businessType = businessType,
                hasItems = cartCount
            )
        }
        scope.launch {
            // `collect` takes a `FlowCollector`, so each `deliveryFee` emission goes straight to
            // the emitter. The `deliveryFee` state field is not written here.
            viewModel.deliveryFee.collect(
                CheckoutEventEmitter(
                    viewModel = viewModel,
                    callbacks = callbacks,
                    errorDialog = errorDialog,
                    errorMessage = errorMessage,
                    errorType = errorType,
                    restaurant = restaurant,
                    isNavigating = isNavigating
                )
            )
        }
        scope.launch {
            // Mirrors every navigator emission, including false, so it can clear a flag raised
            // elsewhere.
            viewModel.navigator.collect { setBooleanState(isNavigating, it) }
        }
        scope.launch {
            viewModel.events.collect {
                // Only true emissions do anything; false emissions are ignored.
                if (it) {
                    // Raises the navigation flag before either event is dispatched.
                    setBooleanState(isNavigating, true)
                    // `CheckoutClicked` is always dispatched before `CartOpened` for each true
                    // emission.
                    viewModel.handleEvent(CartEvent.CheckoutClicked)
                    viewModel.handleEvent(CartEvent.CartOpened)
                }
            }
        }
        scope.launch {
            // Writes the value directly rather than through `setBooleanState`.
            viewModel.isVisible.collect { isVisible.value = it }
        }
        scope.launch {
            viewModel.resources.collect { hasResources.value = it }
        }
    }
}

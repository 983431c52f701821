/*
 * Keeps a set of Compose state holders in step with the order view model's uiState flow by
 * collecting that flow with a ShoppingCartStateCollector built from those holders. The call
 * suspends while the collection runs, and cancelling the calling coroutine ends the updates.
 */
package app.shoppingcart.compose

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.dish2.DishFlag
import app.order.ui.OrderViewModel
import com.alvora.tbapp.features.restaurants.menu.models.BusinessType
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import com.alvora.tbapp.features.shoppingcart.models.data.BillingLine
import com.alvora.tbapp.features.shoppingcart.models.ui.DiscountType
import delivery.rules.DeliveryRuleBase

internal suspend fun ShoppingCartUiStateCollector(
    viewModel: OrderViewModel,
    restaurant: MutableState<RestaurantData?>,
    dishes: MutableState<List<DishFlag>?>,
    billingLines: MutableState<List<BillingLine>?>,
    isLoading: MutableState<Boolean?>,
    totalPrice: MutableState<Double?>,
    discount: MutableState<Double?>,
    permitCode: MutableState<String?>,
    businessType: MutableState<BusinessType?>,
    quantity: MutableIntState,
    isSubmitting: MutableState<Boolean?>,
    dishIndex: MutableIntState,
    discountType: MutableState<DiscountType?>,
    deliveryRule: MutableState<DeliveryRuleBase?>,
    deliveryFee: MutableFloatState
) {
    // Each holder is passed by reference and by position. isLoading and isSubmitting share a type,
    // as do totalPrice and discount, and quantity and dishIndex, so swapping either member of a
    // pair here would still compile.
    viewModel.uiState.collect(
        ShoppingCartStateCollector(
            restaurant,
            dishes,
            billingLines,
            isLoading,
            totalPrice,
            discount,
            permitCode,
            businessType,
            quantity,
            isSubmitting,
            dishIndex,
            discountType,
            deliveryRule,
            deliveryFee
        )
    )
}

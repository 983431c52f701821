package cartsummary

import com.alvora.tbapp.features.shoppingcart.models.data.ShoppingCart
import delivery.rules.DeliveryRuleBase
import features.orderoptions.state.RestaurantOrderTime
import ordersummary.OrderUiState

/**
 * Factory interface for building OrderUiState from cart data.
 */
interface CartSummaryFactory {
    /**
     * Build OrderUiState from cart data and resolved restaurant data.
     *
     * @param shoppingCart The complete cart data
     * @param restaurantOrderTime Resolved restaurant data and the selected order time
     * @param deliveryRule Delivery rule for the min-order calculation (null = use the
     *        cart's or the restaurant's minimum order)
     * @return OrderUiState for UI consumption
     */
    fun createSummary(
        shoppingCart: ShoppingCart,
        restaurantOrderTime: RestaurantOrderTime,
        deliveryRule: DeliveryRuleBase? = null
    ): OrderUiState
}

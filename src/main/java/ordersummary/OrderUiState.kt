package ordersummary

import app.dish2.DishFlag
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import com.alvora.tbapp.features.shoppingcart.models.data.BillingLine
import com.alvora.tbapp.features.shoppingcart.models.ui.DiscountType
import delivery.rules.DeliveryRuleBase
import features.orderoptions.state.OrderOptionsState

/**
 * What the shopping cart screen shows: the cart's dishes and billing lines, the restaurant, the
 * applied discount and how far the order is from the restaurant's minimum. The defaults stand for
 * an empty cart before the first load.
 */
data class OrderUiState(
    val items: List<DishFlag> = emptyList(),
    val lines: List<BillingLine> = emptyList(),
    val restaurant: RestaurantData? = null,
    val hasDiscountCouponBillingLine: Boolean = false,
    val numberOfItems: Int = 0,
    val discountValue: Int = 0,
    val discountType: DiscountType = DiscountType.NONE,
    val selectedOrderOptions: OrderOptionsState? = null,
    val minimumOrder: Double? = null,
    val remainingOrderToMinOrder: Double = 0.0,
    val isBelowMinimum: Boolean = false,
    val deliveryRule: DeliveryRuleBase? = null,
    val deliveryFeeBeforeDiscount: Double = 0.0,
)

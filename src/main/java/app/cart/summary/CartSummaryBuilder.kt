/*
 * Turns a raw shopping cart into the summary shown for one restaurant. It merges dish lines into
 * per-dish quantities and reads the subtotal, coupon discount and delivery charge from the billing
 * lines. It then picks the minimum order by the restaurant's route and builds a coupon only when
 * the coupon has a type and a non-zero value. A cart for another restaurant, or no restaurant data
 * at all, yields a summary holding only the restaurant.
 */
package app.cart.summary

import app.shoppingcart.RestaurantShoppingCart
import app.shoppingcart.ShoppingCartBilling
import app.shoppingcart.ShoppingCartCoupon
import app.shoppingcart.ShoppingCartDishes
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import com.alvora.tbapp.features.shoppingcart.models.data.BillingLineType
import com.alvora.tbapp.features.shoppingcart.models.data.ShoppingCart
import com.alvora.tbapp.features.shoppingcart.models.ui.DiscountType

class CartSummaryBuilder : RestaurantSummaryBuilderContract {

    /**
     * The map is kept across calls. Each call clears it first, and each summary gets its own
     * copy of it.
     */
    private val dishQuantities = HashMap<Int, Int>()

    override fun buildSummary(
        data: RestaurantData?,
        shoppingCart: ShoppingCart
    ): RestaurantShoppingCart {
        return if (data == null || shoppingCart.resId != data.id) {
            RestaurantShoppingCart(restaurant = data)
        } else {
            // Build Dishes
            var dishesCount = 0
            dishQuantities.clear()
            // Example: lines (dish 5, qty 2), (dish 5, qty 1) and (dish 7, qty 3) give {5=3, 7=3}
            // and a dishesCount of 6.
            shoppingCart.dishes.forEach {
                val currentQuantity = dishQuantities[it.dishId] ?: 0
                dishQuantities[it.dishId] = currentQuantity + it.quantity
                dishesCount += it.quantity
            }
            val dishes = ShoppingCartDishes(HashMap(dishQuantities), dishesCount)

            // Build Billing
            val subTotal = shoppingCart.billingLines.findLast { it.type == BillingLineType.SUB_TOTAL.code }?.amount ?: 0.0
            // Like subTotal, the discount takes the last matching line and defaults to 0.0. The
            // delivery charge instead takes the first match and stays null when there is none.
            val discount = shoppingCart.billingLines.findLast { it.type == BillingLineType.DISCOUNT_COUPON.code }?.amount ?: 0.0
            val deliveryCharge = shoppingCart.billingLines.find { it.type == BillingLineType.DELIVERY_CHARGE.code }?.amount
            val billing = ShoppingCartBilling(subTotal, discount, deliveryCharge)

            // Minimum order by route
            val route = SelectedRoute.fromValue(data.selectedRoute.value)
            // Delivery and pickup prefer the cart's own limit for that route and fall back to the
            // restaurant's minimumOrder, while any other route has a minimum of 0.0.
            val cityMinOrder = when (route) {
                SelectedRoute.DELIVERY -> shoppingCart.resLimitations?.deliveryMinOrder ?: data.minimumOrder
                SelectedRoute.PICKUP -> shoppingCart.resLimitations?.pickUpMinOrder ?: data.minimumOrder
                else -> 0.0
            }

            val discountValueType = shoppingCart.discountCoupon?.discountValueType
            // A zero, missing or untyped discount yields no coupon.
            val discountValue = shoppingCart.discountCoupon?.discountValue
            val coupon = if (discountValueType.isNullOrEmpty() || discountValue == null || discountValue == 0) {
                null
            } else {
                ShoppingCartCoupon(
                    benefitPayer = shoppingCart.discountCouponBenefitPayer,
                    discountType = DiscountType.parse(discountValueType),
                    discountValue = discountValue
                )
            }

            RestaurantShoppingCart(
                restaurant = data,
                dishes = dishes,
                billing = billing,
                minimumOrder = cityMinOrder,
                coupon = coupon,
            )
        }
    }
}

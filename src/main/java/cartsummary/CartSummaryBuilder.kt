/*
 * Turns a shopping cart, the resolved restaurant with its chosen order time, and an optional
 * delivery rule into an OrderUiState in one stateless call. The subtotal and coupon discount come
 * from the cart's billing lines, and their difference is compared with a minimum order taken from
 * the rule or from the cart or restaurant. The result also carries the dishes, the coupon's value
 * and type, and order options built from the restaurant.
 */
package cartsummary

import app.dish2.DishFlag
import features.orderoptions.state.OrderOptionsState
import features.orderoptions.state.OrderTimeState
import com.alvora.tbapp.features.restaurants.models.DeliveryRuleType
import com.alvora.tbapp.features.restaurants.models.DeliveryRulesItem
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import com.alvora.tbapp.features.shoppingcart.models.data.BillingLineType
import com.alvora.tbapp.features.shoppingcart.models.data.ShoppingCart
import com.alvora.tbapp.features.shoppingcart.models.ui.DiscountType
import delivery.rules.DeliveryRuleBase
import features.orderoptions.state.RestaurantOrderTime
import kotlin.math.abs
import ordersummary.OrderUiState

/**
 * Builder for creating OrderUiState from raw cart data.
 *
 * Transforms ShoppingCart domain model into OrderUiState for UI consumption.
 */
class CartSummaryBuilder : CartSummaryFactory {

    override fun createSummary(
        shoppingCart: ShoppingCart,
        restaurantOrderTime: RestaurantOrderTime,
        deliveryRule: DeliveryRuleBase?
    ): OrderUiState {
        val restaurant = restaurantOrderTime.restaurant

        // Every dish gets the same flag, true only when a restaurant is present and has vouchers
        // enabled.
        val items = shoppingCart.dishes.map { dish ->
            DishFlag(
                dish = dish,
                flag = restaurant != null && restaurant.isVoucherEnabled,
            )
        }

        // Subtotal and coupon discount from the billing lines
        val billingLines = shoppingCart.billingLines
        val subTotal = billingLines
            .firstOrNull { it.type == BillingLineType.SUB_TOTAL.code }
            ?.amount ?: 0.0
        // The coupon line may hold a negative amount, so abs makes it a positive sum to subtract;
        // a -5.0 line gives 5.0, and a missing line gives 0.0.
        val discountCouponAmount = billingLines
            .firstOrNull { it.type == BillingLineType.DISCOUNT_COUPON.code }
            ?.let { abs(it.amount) } ?: 0.0

        // Parse discount coupon
        val discountCoupon = shoppingCart.discountCoupon
        val discountValue = discountCoupon?.discountValue ?: 0
        // The type is parsed only for a coupon with a non-empty type string, and AMOUNT is used
        // otherwise.
        val discountType = if (discountCoupon != null && discountCoupon.discountValueType.isNotEmpty()) {
            DiscountType.parse(discountCoupon.discountValueType)
        } else {
            DiscountType.AMOUNT
        }

        // Min order: the delivery rule's when one is given, else the cart's or the restaurant's
        val minimumOrder: Double? = if (deliveryRule != null) {
            deliveryRule.minimumOrder
        } else {
            // Without a rule, the cart's delivery minimum wins over the restaurant's, and both may
            // be absent, leaving null.
            shoppingCart.resLimitations?.deliveryMinOrder
                ?: restaurant?.minimumOrder
        }

        // Pool delivery rules have no minimum-order gate
        val isPoolSelfDelivery =
            deliveryRule is DeliveryRulesItem && deliveryRule.type == DeliveryRuleType.Pool

        // Threshold for the gate, falling back to the cart's delivery minimum
        val effectiveMinOrder =
            minimumOrder
                ?: shoppingCart.resLimitations?.deliveryMinOrder
                ?: 0.0

        // When the rule's minimum is null, the cart's delivery minimum is used, and when that is
        // missing too, 0.0 keeps the gate closed. Subtotal 20.0 with a 5.0 coupon gives 15.0;
        // against a minimum of 18.0 the cart is below it and 3.0 remains.
        val amountAfterDiscount = subTotal - discountCouponAmount
        val isBelowMinimum: Boolean = if (isPoolSelfDelivery) {
            false
        } else {
            amountAfterDiscount < effectiveMinOrder
        }
        val remainingOrderToMinOrder = when {
            // Pool rules report nothing remaining, which matches isBelowMinimum being false for
            // them.
            isPoolSelfDelivery -> 0.0
            amountAfterDiscount < effectiveMinOrder -> effectiveMinOrder - amountAfterDiscount
            else -> 0.0
        }
        val hasDiscountCouponBillingLine = shoppingCart.hasDiscountCouponBillingLine

        // Counts units rather than lines, so dishes with quantities 2 and 3 give 5.
        val totalItems = shoppingCart.dishes.sumOf { it.quantity }

        return OrderUiState(
            items = items,
            lines = billingLines,
            restaurant = restaurant,
            hasDiscountCouponBillingLine = hasDiscountCouponBillingLine,
            numberOfItems = totalItems,
            discountValue = discountValue,
            discountType = discountType,
            selectedOrderOptions = restaurant?.let {
                // Options exist only when a restaurant is present, and the order time is always
                // wrapped as a future order time.
                OrderOptionsState(
                    selectedRoute = SelectedRoute.fromValue(it.selectedRoute.value),
                    futureOrderTimeState = OrderTimeState.FutureOrderTime(orderTime = restaurantOrderTime.orderTime)
                )
            },
            minimumOrder = minimumOrder,
            remainingOrderToMinOrder = remainingOrderToMinOrder,
            isBelowMinimum = isBelowMinimum,
            deliveryRule = deliveryRule,
            deliveryFeeBeforeDiscount = shoppingCart.deliveryFeeBeforeDiscount,
        )
    }
}

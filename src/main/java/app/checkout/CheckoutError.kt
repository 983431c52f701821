/*
 * Models every outcome of checkout validation as one closed set: success, a minimum-amount
 * shortfall, unavailable dishes, two order-type pickers and a payment amount problem. The class is
 * sealed, so a `when` over it can be exhaustive, and adding a subtype makes every such `when`
 * handle it.
 */
package app.checkout

import com.alvora.tbapp.features.dish.models.Dish
import com.alvora.tbapp.features.order.pre.checkout.views.compose.PaymentAmountErrorType
import com.alvora.tbapp.features.orderoptions.models.OrderTime
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import delivery.rules.DeliveryRuleBase

sealed class CheckoutError {
    object NoError : CheckoutError()
    /**
     * Holds the required minimum next to the current total, so a consumer can show how far the
     * order falls short.
     */
    data class MinimumNotReached(val minimumOrderAmount: Double, val totalToChargeAmount: Double, val showDeliveryDisclaimer: Boolean) : CheckoutError()
    data class DishesUnavailable(
        val availableDishes: List<Dish>,
        val unavailableDishes: List<Dish>,
        val restaurant: RestaurantData?,
        val realRuleType: DeliveryRuleBase,
        val selectedOrderTime: OrderTime?,
        val showLoader: Boolean,
        val showSecondaryLoader: Boolean,
    ) : CheckoutError()

    data class OrderTypePicker(
        val restaurantData: RestaurantData?,
        val orderTypeRuleItem: DeliveryRuleBase?,
        val showDeliveryFeeIcon: Boolean,
        val unavailableDishes: List<Dish>,
    ) : CheckoutError()

    /**
     * Has the same fields as OrderTypePicker, but the rule field is named selectedOrderType.
     * Because the two are separate data classes, equal field values in both never compare equal.
     */
    data class OrderTypePickerFutureOnly(
        val restaurantData: RestaurantData?,
        val selectedOrderType: DeliveryRuleBase?,
        val showDeliveryFeeIcon: Boolean,
        val unavailableDishes: List<Dish>,
    ) : CheckoutError()

    /**
     * Defaults to Generic, so PaymentAmountError() with no argument means the generic case.
     */
    data class PaymentAmountError(val type: PaymentAmountErrorType = PaymentAmountErrorType.Generic) :
        CheckoutError()
}

/*
 * Lists the states an order screen can be in as a closed hierarchy, so a when expression over it
 * can be exhaustive without an else branch. Loading carries no data and is one shared object. The
 * other six states are data classes whose equality compares all their fields.
 */
package app.groceries.ui

import app.restaurant.closedsheet.ClosedRestaurantBottomSheetParams
import com.alvora.tbapp.features.dish.models.Dish
import com.alvora.tbapp.features.orderoptions.models.OrderTime
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import app.ui.screens.*
import com.alvora.tbapp.features.orderhistory.models.general.OrderHistoryDetails
import com.alvora.tbapp.features.reorder.models.ReorderResponse
import delivery.rules.DeliveryRuleBase

sealed class OrderScreenState {
    object Loading : OrderScreenState()

    data class OrderTypePicker(
        val restaurantData: RestaurantData?,
        val selectedOrderType: DeliveryRuleBase?,
        val showDeliveryFeeIcon: Boolean,
    ) : OrderScreenState()

    /**
     * realRuleType must be non-null, unlike OrderTypePicker's selectedOrderType;
     * showSecondaryButtonProgress defaults to false, so callers may omit it.
     */
    data class DishesUnavailable(
        val availableDishes: List<Dish>,
        val unavailableDishes: List<Dish>,
        val restaurant: RestaurantData?,
        val realRuleType: DeliveryRuleBase,
        val selectedOrderTimeByRuleType: OrderTime?,
        val showProgress: Boolean,
        val showSecondaryButtonProgress: Boolean = false,
    ) : OrderScreenState()

    data class RestaurantClosed(
        val params: ClosedRestaurantBottomSheetParams,
        val showPrimaryBtnProgress: Boolean,
    ) : OrderScreenState()

    /**
     * Both fields have defaults, so DiscountInfo() is a valid state, and two such values compare
     * equal.
     */
    data class DiscountInfo(val couponId: Int = 0, val selectedRoute: String? = null) : OrderScreenState()

    data class Reviews(val restaurantData: RestaurantData? = null) : OrderScreenState()

    /**
     * Both fields may be null, so PartialReorder() builds a state with no order data.
     */
    data class PartialReorder(
        val orderHistoryDetails: OrderHistoryDetails? = null,
        val reorderResponse: ReorderResponse? = null,
    ) : OrderScreenState()
}

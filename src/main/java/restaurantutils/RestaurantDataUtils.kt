package restaurantutils

import com.alvora.tbapp.features.orderoptions.models.OrderTime
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData

/** Which order routes a restaurant offers, read off its delivery and pickup settings. */
object RestaurantDataUtils {

    /** Pickup is offered and delivery is not. */
    fun isPickupOnly(restaurant: RestaurantData): Boolean =
        !restaurant.isDeliveryEnabled && restaurant.pickupRule != null

    /** Delivery is offered and pickup is not. */
    fun isDeliveryOnly(restaurant: RestaurantData): Boolean =
        restaurant.isDeliveryEnabled && restaurant.pickupRule == null

    /** The restaurant delivers through the courier service. */
    fun isScooberEligible(restaurant: RestaurantData): Boolean = restaurant.isScoober

    /** No restaurant is loaded (the menu's cart count is then 0). */
    fun isEmpty(restaurant: RestaurantData?): Boolean = restaurant == null

    /**
     * The id of the future delivery rule that offers the given date and time, or null when none of
     * the restaurant's future dates has that time.
     */
    fun getFutureRuleId(restaurant: RestaurantData, orderTime: OrderTime.Future): Int? =
        restaurant.availableFutureDatesAndTimes
            .firstOrNull { it.date == orderTime.date.key && it.timesMap.containsKey(orderTime.time.key) }
            ?.ruleId
}

package restaurantutils

import com.alvora.tbapp.features.restaurants.models.DeliveryRuleType
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData

/**
 * True when the restaurant delivers by pooled delivery: it carries pool-order details and has a
 * delivery rule of type Pool.
 */
fun isPooled(restaurant: RestaurantData): Boolean =
    restaurant.poolOrder != null && restaurant.deliveryRules.any { it.type == DeliveryRuleType.Pool }

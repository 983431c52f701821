/*
 * Decides whether a restaurant allows scheduled orders: delivery restaurants also need null
 * pooledDeliveryDetails, while all others depend only on isFutureOrderAvailable.
 */
package app.restaurant.ordering

import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import com.alvora.tbapp.features.restaurants.models.restaurant.delivery.DeliveryRestaurant

fun Restaurant.canScheduleOrder(): Boolean =
    when (this) {
        is DeliveryRestaurant -> isFutureOrderAvailable && pooledDeliveryDetails == null
        else -> isFutureOrderAvailable
    }

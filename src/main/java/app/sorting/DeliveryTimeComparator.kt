/*
 * Orders delivery restaurants by opening score first and then by shorter delivery time, for use as
 * a comparator function.
 */
package app.sorting

import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import com.alvora.tbapp.features.restaurants.models.restaurant.delivery.DeliveryRestaurant

class DeliveryTimeComparator : (Restaurant, Restaurant) -> Int {
    override fun invoke(element: Restaurant, other: Restaurant): Int {
        val elementScore = RestaurantSorter.openingScore(element)
        // Both casts throw ClassCastException unless each restaurant is a DeliveryRestaurant, so
        // only delivery lists can be sorted with this.
        val elementDelivery = element as DeliveryRestaurant
        // A delivery time of 0 counts as a long delivery
        val elementTime = if (elementDelivery.deliveryTime != 0) elementDelivery.deliveryTime else 130
        val otherScore = RestaurantSorter.openingScore(other)
        val otherDelivery = other as DeliveryRestaurant
        // Example: at equal opening scores, 20 minutes against an unset 0, read as 130, puts the
        // 20-minute restaurant first.
        return RestaurantSorter.compareScores(
            false,
            elementScore,
            elementTime,
            otherScore,
            if (otherDelivery.deliveryTime != 0) otherDelivery.deliveryTime else 130
        )
    }
}

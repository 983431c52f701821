/*
 * Ranks restaurants by opening score, then by lower minimumOrder, so among equally open
 * restaurants the smaller minimum order sorts first.
 */
package app.sorting

import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant

class MinimumOrderComparator : (Restaurant, Restaurant) -> Int {
    override fun invoke(element: Restaurant, other: Restaurant): Int {
        return RestaurantSorter.compareScores(
            false,
            RestaurantSorter.openingScore(element),
            element.minimumOrder,
            RestaurantSorter.openingScore(other),
            other.minimumOrder
        )
    }
}

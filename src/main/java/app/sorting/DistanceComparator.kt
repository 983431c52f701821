/*
 * Ranks restaurants by opening score, then by smaller distanceFromUser; distance decides only
 * between restaurants whose opening scores are equal.
 */
package app.sorting

import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant

class DistanceComparator : (Restaurant, Restaurant) -> Int {
    override fun invoke(element: Restaurant, other: Restaurant): Int {
        return RestaurantSorter.compareScores(
            false,
            RestaurantSorter.openingScore(element),
            element.distanceFromUser,
            RestaurantSorter.openingScore(other),
            other.distanceFromUser
        )
    }
}

/*
 * Ranks restaurants by opening score, then by higher review score, where a restaurant under 30
 * reviews counts as 0.0 and trails rated ones.
 */
package app.sorting

import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant

class RatingComparator : (Restaurant, Restaurant) -> Int {
    override fun invoke(element: Restaurant, other: Restaurant): Int {
        return RestaurantSorter.compareScores(
            true,
            RestaurantSorter.openingScore(element),
            RestaurantSorter.reviewScoreIfEnough(element),
            RestaurantSorter.openingScore(other),
            RestaurantSorter.reviewScoreIfEnough(other)
        )
    }
}

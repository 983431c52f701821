/*
 * Ranks restaurants by opening score, then puts those tagged PROMOTED ahead of untagged ones.
 */
package app.sorting

import com.alvora.tbapp.features.restaurants.models.RestaurantTag
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant

class PromotedComparator : (Restaurant, Restaurant) -> Int {
    override fun invoke(element: Restaurant, other: Restaurant): Int {
        val elementScore = RestaurantSorter.openingScore(element)
        val tags = element.tags
        val tag = RestaurantTag.PROMOTED
        // Only whether the two values differ matters, since compareScores adds 1 to the winner;
        // both or neither promoted gives a tie.
        return RestaurantSorter.compareScores(
            true,
            elementScore,
            if (tags.contains(tag)) 400 else 0,
            RestaurantSorter.openingScore(other),
            if (other.tags.contains(tag)) 400 else 0
        )
    }
}

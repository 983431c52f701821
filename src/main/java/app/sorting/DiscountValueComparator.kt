/*
 * Ranks restaurants by opening score, then by higher discount value; it backs the primary-list
 * discount option and follows the same rule as DiscountComparator.
 */
package app.sorting

import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant

class DiscountValueComparator : (Restaurant, Restaurant) -> Int {
    override fun invoke(element: Restaurant, other: Restaurant): Int {
        val elementScore = RestaurantSorter.openingScore(element)
        val elementDiscount = element.discount?.value
        val otherScore = RestaurantSorter.openingScore(other)
        return RestaurantSorter.compareScores(
            true,
            elementScore,
            elementDiscount,
            otherScore,
            other.discount?.value
        )
    }
}

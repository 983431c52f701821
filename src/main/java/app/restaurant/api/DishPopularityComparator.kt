/*
 * Orders dishes by popularityScore from highest to lowest, so higher scores sort first.
 */
package app.restaurant.api

import com.alvora.tbapp.features.dish.models.Dish

class DishPopularityComparator : Comparator<Dish> {
    override fun compare(d1: Dish, d2: Dish): Int {
        return compareValues(d2.popularityScore, d1.popularityScore)
    }
}

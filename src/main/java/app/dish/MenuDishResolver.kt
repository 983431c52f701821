/*
 * Fills a dish's high-sugar, high-sodium and high-saturated-fat flags, its green symbol and its
 * alcohol percentage from the matching dish in the repository's current menu, and keeps every
 * other field of the passed dish.
 */
package app.dish

import app.restaurant.api.RestaurantRepository
import com.alvora.tbapp.features.dish.models.Dish

class MenuDishResolver(
    private val menuRepository: RestaurantRepository,
) : DishResolver {

    override fun resolveDish(
        dish: Dish,
    ): Dish {
        // Searches every menu's dish list lazily and stops at the first id match; a null menu or
        // no match returns the passed dish untouched.
        val cachedDish = menuRepository.menuFlow
            .value.orEmpty()
            .asSequence()
            .flatMap { it.dishList.asSequence() }
            .firstOrNull { it.dishId == dish.dishId }
            ?: return dish

        return dish.copy(
            hasHighSugar = cachedDish.hasHighSugar,
            hasHighSodium = cachedDish.hasHighSodium,
            hasHighSaturatedFat = cachedDish.hasHighSaturatedFat,
            hasGreenSymbol = cachedDish.hasGreenSymbol,
            alcoholPercentage = cachedDish.alcoholPercentage,
        )
    }
}

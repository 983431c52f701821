/*
 * Checks previously chosen dishes against current menu categories: a dish stays valid only if its
 * id is in some category and every chosen sub id exists among the menu's choice subs. Valid dishes
 * take the menu's category id; an empty input is Valid at once.
 */
package app.menu.usecases

import com.alvora.tbapp.features.dish.models.Dish
import com.alvora.tbapp.features.restaurants.menu.models.RestaurantMenuCategory

class DishCategoryResolver : DishSplitter {

    override fun split(
        categories: List<RestaurantMenuCategory>,
        originalDishes: List<Dish>,
    ): DishValidation {
        if (originalDishes.isEmpty()) {
            return DishValidation.Valid
        }
        val successFullDishes = mutableListOf<Dish>()
        // Maps dish id to category id; a dish listed in two categories keeps the last one seen.
        val categoriesMap = mutableMapOf<Int, Int>()
        // Sub ids from all menu dishes go into one set, so a chosen sub passes if any menu dish
        // offers it.
        val dishIds = mutableSetOf<Int>()
        categories.forEach { category ->
            category.dishList.forEach { dish ->
                categoriesMap[dish.dishId] = dish.categoryID
                dish.choices.forEach {
                    it.subs.forEach { sub ->
                        dishIds.add(sub.id)
                    }
                }
            }
        }

        val failedDishes = originalDishes.filterTo(mutableListOf()) { originalDish ->
            if (categoriesMap.containsKey(originalDish.dishId)) {
                if (originalDish.choices.all { choice ->
                        choice.subsChosen.all { sub ->
                            dishIds.contains(sub.id)
                        }
                    }
                ) {
                    // Writes the menu's category into the caller's dish object itself.
                    originalDish.categoryID = categoriesMap[originalDish.dishId] ?: 0
                    successFullDishes.add(originalDish)
                    return@filterTo false
                }
            }
            true
        }
        // Valid carries no lists, so the valid dishes are only reported when at least one dish
        // failed.
        if (failedDishes.isEmpty()) return DishValidation.Valid
        return DishValidation.Invalid(
            invalidDishes = failedDishes,
            validDishes = successFullDishes,
        )
    }
}

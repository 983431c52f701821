/*
 * Outcome of a dish check: either Valid, or Invalid holding both rejected and accepted dishes.
 */
package app.menu.usecases

import com.alvora.tbapp.features.dish.models.Dish

sealed class DishValidation {
    object Valid : DishValidation()
    data class Invalid(
        val invalidDishes: List<Dish>,
        val validDishes: List<Dish>,
    ) : DishValidation()
}

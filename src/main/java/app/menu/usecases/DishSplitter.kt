package app.menu.usecases

import com.alvora.tbapp.features.dish.models.Dish
import com.alvora.tbapp.features.restaurants.menu.models.RestaurantMenuCategory

interface DishSplitter {
    /**
     * Checks the dishes against the menu categories; the result is Valid or an Invalid split.
     */
    fun split(categories: List<RestaurantMenuCategory>, originalDishes: List<Dish>): DishValidation
}

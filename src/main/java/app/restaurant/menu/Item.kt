package app.restaurant.menu

import com.alvora.tbapp.features.dish.models.Dish

/**
 * One dish row of the restaurant menu list; tapping it opens [dish].
 */
data class Item(
    val dish: Dish,
)

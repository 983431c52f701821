/*
 * Holds a Dish paired with one Boolean flag, both read-only.
 */
package app.dish2

import com.alvora.tbapp.features.dish.models.Dish

class DishFlag(
    val dish: Dish,
    val flag: Boolean,
)

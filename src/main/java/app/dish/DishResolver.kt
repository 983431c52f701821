/*
 * Single-method contract that turns a dish into an enriched dish; being a fun interface, it can be
 * given as a lambda.
 */
package app.dish

import com.alvora.tbapp.features.dish.models.Dish

fun interface DishResolver {
    fun resolveDish(dish: Dish): Dish
}

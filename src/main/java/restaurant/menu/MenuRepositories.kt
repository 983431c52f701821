/*
 * Bundles the cart source and four dish operations into one holder. Property names do not match
 * their types, so go by the types.
 */
package restaurant.menu

import app.dish.usecases.AddDishOperation
import app.dish.usecases.DishListOperation
import app.dish.usecases.RemoveDishOperation
import app.dish.usecases.UpdateDishOperation
import app.cart.CartSource

internal class MenuRepositories(
    val menuRepository: CartSource,
    val restaurantRepository: AddDishOperation,
    val orderTimeProvider: UpdateDishOperation,
    val cartProvider: RemoveDishOperation,
    val userProvider: DishListOperation
)

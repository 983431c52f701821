/*
 * Holds per-dish quantities and a total stored separately, not derived from the map.
 */
package app.shoppingcart

data class ShoppingCartDishes(
    val dishesQuantityMap: Map<Int, Int>, //<DishId, Quantity>
    val totalDishQuantity: Int
)

/*
 * UI state for a quantity control: cart quantity, default zero, and a loader flag.
 */
package app.restaurant.menu

data class DishQuantityUiState(
    val totalShoppingCartQuantity: Int = 0,
    val showButtonLoader: Boolean = false
)

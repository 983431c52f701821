package app.alsavia.viewmodel

/**
 * How many items the menu search has in the cart, and whether that count is shown.
 */
data class CartItemCountState(
    val count: Int,
    val isVisible: Boolean
)

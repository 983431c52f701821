/*
 * Holds the cart subtotal and discount, with a nullable delivery price.
 */
package app.shoppingcart

data class ShoppingCartBilling(
    val subTotal: Double,
    val discount: Double,
    val deliveryPrice: Double?,
)

package app.shoppingcart.compose

/**
 * Composable lambda singletons for the shopping cart.
 */
object ShoppingCartComposables {
    @JvmField
    val content = q1.j_2(false, -1750738412, CartLambdaContent())
}

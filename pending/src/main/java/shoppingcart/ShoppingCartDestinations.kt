package shoppingcart

import analytics.Event

object ShoppingCartDestinations {
    @JvmField
    val noOpHandler: (Event) -> Unit = { _: Event -> }
}

/*
 * Holds a shared event handler that ignores every Event it receives.
 */
package shoppingcart

import analytics2.Event

object ShoppingCartDestinations {
    @JvmField
    val noOpHandler: (Event) -> Unit = { _: Event -> }
}

/*
 * Arguments for checkout, holding only the isReorder flag as an immutable value.
 */
package checkout

data class CheckoutArgs(
    val isReorder: Boolean
)

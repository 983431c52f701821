/*
 * Forwards the fixed tag "CHECKOUT" and the coupon text current at click time.
 */
package app.checkout

import androidx.compose.runtime.MutableState

class CheckoutClickAction(
    private val onCheckout: (String, String) -> Unit,
    private val couponText: MutableState<String>
) : Function0<Unit> {
    public override fun invoke() {
        onCheckout.invoke("CHECKOUT", couponText.value)
    }
}

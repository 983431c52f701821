/*
 * Forwards the two strings from a link click to the navigator as OnCouponActionClicked, in the
 * same order they arrive.
 */
package app.checkout2

import checkout.CheckoutAction
import app.checkout.viewmodel.CheckoutStateViewModel

internal class LinkClickHandler(
    private val navigator: CheckoutStateViewModel
) : Function2<String, String, Unit> {
    override fun invoke(
        screenSource: String,
        textLink: String
    ) {
        navigator.dispatch(
            CheckoutAction.OnCouponActionClicked(
                screenSource,
                textLink
            )
        )
    }
}

package app.checkout2

import checkout.CheckoutAction
import app.checkout.viewmodel.CheckoutStateViewModel

internal class PhoneInputHandler(
    private val navigator: CheckoutStateViewModel
): Function2<String, String, Unit> {
    /**
     * Forwards both strings unchanged and in order.
     */
    override fun invoke(
        p0: String,
        p1: String,
    ) {
        navigator.dispatch(
            CheckoutAction.OnUserPhoneNumberChanged(
                p0,
                p1
            )
        )
    }
}

/*
 * Passes the country code and phone number straight to the navigator as OnUserPhoneNumberChanged,
 * in that order.
 */
package app.checkout2

import checkout.CheckoutAction
import app.checkout.viewmodel.CheckoutStateViewModel

internal class PhoneInputHandler(
    private val navigator: CheckoutStateViewModel
): Function2<String, String, Unit> {
    override fun invoke(
        countryCode: String,
        phoneNumber: String,
    ) {
        navigator.dispatch(
            CheckoutAction.OnUserPhoneNumberChanged(
                countryCode,
                phoneNumber
            )
        )
    }
}

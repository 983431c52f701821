/*
 * Passes country-code validation straight to PhoneNumberHelper.isValidNumber, giving it the
 * country code and the nullable phone unchanged.
 */
package checkout2

import phone.PhoneNumberHelper

internal class CountryCodeValidatorImpl(private val countryValidator: PhoneNumberHelper) : CountryCodeValidator {

    override fun isValid(countryCode: String, phone: String?): Boolean {
        return countryValidator.isValidNumber(countryCode, phone)
    }
}

/*
 * Declares a check of a possibly null phone number against a country code.
 */
package checkout2

interface CountryCodeValidator {

    fun isValid(countryCode: String, phone: String?): Boolean
}

package phone

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil

/**
 * Phone number checks and formatting. A country is given either as a region code ("IL") or as a
 * calling code ("972" or "+972").
 */
class PhoneNumberHelper(
    private val phoneNumberUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance(),
) {

    /** Whether [phone] is a valid number of the given country; a null or blank number is not. */
    fun isValidNumber(countryCode: String, phone: String?): Boolean {
        if (phone.isNullOrBlank()) return false
        return try {
            phoneNumberUtil.isValidNumber(phoneNumberUtil.parse(phone, regionOf(countryCode)))
        } catch (e: NumberParseException) {
            false
        }
    }

    /**
     * The number in international form (for example "+972501234567"). A number that cannot be
     * parsed is returned as the prefix followed by the number's digits.
     */
    fun formatNumber(phoneNumber: String, phoneNumberPrefix: String): String {
        return try {
            val parsed = phoneNumberUtil.parse(phoneNumber, regionOf(phoneNumberPrefix))
            phoneNumberUtil.format(parsed, PhoneNumberUtil.PhoneNumberFormat.E164)
        } catch (e: NumberParseException) {
            phoneNumberPrefix + phoneNumber.filter { it.isDigit() }
        }
    }

    private fun regionOf(countryCode: String): String {
        val digits = countryCode.removePrefix("+")
        return if (digits.isNotEmpty() && digits.all { it.isDigit() }) {
            phoneNumberUtil.getRegionCodeForCountryCode(digits.toInt())
        } else {
            countryCode.uppercase()
        }
    }
}

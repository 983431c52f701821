package app.validation

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil

/**
 * Checks phone numbers with libphonenumber. Numbers without an international prefix are read as
 * Israeli numbers.
 */
class PhoneNumberValidator(private val defaultRegion: String = DEFAULT_REGION) {

    private val phoneNumberUtil = PhoneNumberUtil.getInstance()

    /** Whether [phone] is a valid number, read in the default region. */
    fun isValid(phone: String): Boolean = isValidForRegion(defaultRegion, phone)

    /** Whether [phone] is a valid number of [region] (an ISO country code such as "IL"). */
    fun isValidForRegion(region: String, phone: String): Boolean {
        if (phone.isBlank()) return false
        return try {
            val number = phoneNumberUtil.parse(phone, region)
            phoneNumberUtil.isValidNumberForRegion(number, region)
        } catch (e: NumberParseException) {
            false
        }
    }

    private companion object {
        const val DEFAULT_REGION = "IL"
    }
}

/*
 * Declares a yes-or-no check on a non-null phone number string.
 */
package checkout2

interface PhoneValidator {

    fun isValid(phone: String): Boolean
}

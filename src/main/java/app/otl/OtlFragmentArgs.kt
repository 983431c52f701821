/*
 * Carries the arguments of the OTL fragment: a required money card id and an optional mobile
 * payments flag. fromBundle rebuilds them from the bundle keys money_card_id and mobile_payments,
 * and equality and hashing cover both fields.
 */
package app.otl

import android.os.Bundle
import androidx.navigation.NavArgs

class OtlFragmentArgs(val moneyCardId: String, val mobilePayments: Boolean) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OtlFragmentArgs) {
            return false
        }
        if (moneyCardId != other.moneyCardId) {
            return false
        }
        return mobilePayments == other.mobilePayments
    }

    override fun hashCode(): Int {
        return moneyCardId.hashCode() * 31 + mobilePayments.hashCode()
    }

    override fun toString(): String {
        return "OTLFragmentArgs(moneyCardId=$moneyCardId, mobilePayments=$mobilePayments)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OtlFragmentArgs {
            // Set before reading so the bundle unparcels its values with this class's loader.
            bundle.setClassLoader(OtlFragmentArgs::class.java.classLoader)
            // Checking the key first separates a missing argument from one stored as null; each
            // case raises its own IllegalArgumentException.
            if (!bundle.containsKey("money_card_id")) {
                throw IllegalArgumentException("Required argument \"money_card_id\" is missing and does not have an android:defaultValue")
            }
            val moneyCardId = bundle.getString("money_card_id")
                ?: throw IllegalArgumentException("Argument \"money_card_id\" is marked as non-null but was passed a null value.")
            val mobilePayments = if (bundle.containsKey("mobile_payments")) bundle.getBoolean("mobile_payments") else false
            return OtlFragmentArgs(moneyCardId, mobilePayments)
        }
    }
}

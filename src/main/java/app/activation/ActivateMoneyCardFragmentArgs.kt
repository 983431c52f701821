/*
 * Converts the four arguments of the money-card activation screen between a Bundle and a typed
 * object; fromBundle reads the same keys toBundle writes, so the key strings in both methods must
 * stay in step. A round trip keeps every value, a null source included.
 */
package app.activation

import android.os.Bundle
import androidx.navigation.NavArgs

class ActivateMoneyCardFragmentArgs(
    val userActivation: Boolean,
    val updatePasswordNeeded: Boolean,
    val source: String?,
    val cardType: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ActivateMoneyCardFragmentArgs {
            // Set before any key is read, so the bundle unparcels its contents with this class's
            // loader.
            bundle.classLoader = ActivateMoneyCardFragmentArgs::class.java.classLoader
            val __userActivation: Boolean
            if (bundle.containsKey("user_activation")) {
                __userActivation = bundle.getBoolean("user_activation")
            } else {
                throw IllegalArgumentException("Required argument \"user_activation\" is missing and does not have an android:defaultValue")
            }
            val __updatePasswordNeeded: Boolean
            if (bundle.containsKey("update_password_needed")) {
                __updatePasswordNeeded = bundle.getBoolean("update_password_needed")
            } else {
                throw IllegalArgumentException("Required argument \"update_password_needed\" is missing and does not have an android:defaultValue")
            }
            // The key must exist but its value may be null: a bundle mapping "source" to null
            // yields source = null, while a bundle without the key throws.
            val __source: String?
            if (bundle.containsKey("source")) {
                __source = bundle.getString("source")
            } else {
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }
            // The only optional argument: an absent key gives "Default", but a present key with a
            // null value throws because cardType is non-null. For example, a bundle with
            // user_activation=true, update_password_needed=false and source=null gives (true,
            // false, null, "Default").
            val __cardType: String
            if (bundle.containsKey("card_type")) {
                __cardType = bundle.getString("card_type") ?: throw IllegalArgumentException("Argument \"card_type\" is marked as non-null but was passed a null value.")
            } else {
                __cardType = "Default"
            }
            return ActivateMoneyCardFragmentArgs(__userActivation, __updatePasswordNeeded, __source, __cardType)
        }
    }

    /**
     * Writes all four keys, card_type included, so fromBundle on the result never falls back to
     * the default.
     */
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putBoolean("user_activation", this.userActivation)
        __result.putBoolean("update_password_needed", this.updatePasswordNeeded)
        __result.putString("source", this.source)
        __result.putString("card_type", this.cardType)
        return __result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ActivateMoneyCardFragmentArgs

        if (userActivation != other.userActivation) return false
        if (updatePasswordNeeded != other.updatePasswordNeeded) return false
        if (source != other.source) return false
        if (cardType != other.cardType) return false

        return true
    }

    /**
     * Combines the same four fields that equals compares, in the same order, with a multiplier of
     * 31; a null source contributes 0.
     */
    override fun hashCode(): Int {
        var result = userActivation.hashCode()
        result = 31 * result + updatePasswordNeeded.hashCode()
        result = 31 * result + (source?.hashCode() ?: 0)
        result = 31 * result + cardType.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActivateMoneyCardFragmentArgs(" +
                "userActivation=$userActivation, " +
                "updatePasswordNeeded=$updatePasswordNeeded, " +
                "source=$source, " +
                "cardType=$cardType" +
                ")"
    }
}

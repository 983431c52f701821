/*
 * Holds the single boolean argument of the credit-manage screen and rebuilds it from a navigation
 * bundle; equality, hash and text all depend on that flag alone.
 */
package app.jalrotec.creditmanage

import android.os.Bundle
import androidx.navigation.NavArgs
import navigation.BundleUtils

data class AlvoraCreditManageFragmentArgs(@JvmField val isFromReport: Boolean = false) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AlvoraCreditManageFragmentArgs {
            // When the key is absent the flag falls back to false, the same as the constructor
            // default, so an empty bundle gives isFromReport = false.
            val isFromReport = if (BundleUtils.hasArgument(
                    bundle, "bundle",
                    AlvoraCreditManageFragmentArgs::class.java, "is_from_report"
                )
            ) bundle.getBoolean("is_from_report") else false
            return AlvoraCreditManageFragmentArgs(isFromReport)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is AlvoraCreditManageFragmentArgs && isFromReport == other.isFromReport
    }

    override fun hashCode(): Int = isFromReport.hashCode()

    override fun toString(): String = "AlvoraCreditManageFragmentArgs(isFromReport=$isFromReport)"
}

/*
 * Rebuilds the voucher-info screen's arguments from a Bundle written under the "transaction" key.
 * fromBundle checks three things in order: the key is present, Transaction is storable, and the
 * stored value is non-null. It throws at the first check that fails, so any instance it returns
 * holds a non-null transaction.
 */
package billing.voucher

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.alvora.tbapp.features.billing.models.Transaction
import java.io.Serializable
import navigation.BundleUtils

data class VoucherInfoFragmentArgs(
    val transaction: Transaction
) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): VoucherInfoFragmentArgs {
            // This fails first when hasArgument reports no "transaction" entry, before any type
            // check or read.
            if (!BundleUtils.hasArgument(
                    bundle,
                    "bundle",
                    VoucherInfoFragmentArgs::class.java,
                    "transaction"
                )
            ) {
                throw IllegalArgumentException("Required argument \"transaction\" is missing and does not have an android:defaultValue")
            }
            // The test is on the class, so it fails the same way for every bundle.
            if (!Parcelable::class.java.isAssignableFrom(Transaction::class.java) &&
                !Serializable::class.java.isAssignableFrom(Transaction::class.java)
            ) {
                throw UnsupportedOperationException(
                    Transaction::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A stored null reaches the elvis and throws IllegalArgumentException, while a stored
            // value of another type fails the cast with ClassCastException.
            val transaction = bundle.get("transaction") as Transaction?
                ?: throw IllegalArgumentException("Argument \"transaction\" is marked as non-null but was passed a null value.")
            return VoucherInfoFragmentArgs(transaction)
        }
    }

}

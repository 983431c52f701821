/*
 * Builds the navigation request from the billing screen to the voucher-info screen, placing one
 * Transaction in its bundle under the "transaction" key. VoucherInfoFragmentArgs.fromBundle reads
 * that same key on the receiving side, so the two key strings must stay identical. Equality and
 * hashing depend on transaction alone.
 */
package app.billing.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alvora.tbapp.R
import com.alvora.tbapp.features.billing.models.Transaction
import java.io.Serializable

class BillingToVoucherInfoAction(val transaction: Transaction) : NavDirections {

    override val actionId = R.id.action_billingFragment_to_voucherInfoFragment

    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            // The check runs on the Transaction class rather than on the value, so it picks the
            // same branch for every instance.
            if (Parcelable::class.java.isAssignableFrom(Transaction::class.java)) {
                result.putParcelable("transaction", transaction as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Transaction::class.java)) {
                result.putSerializable("transaction", transaction as Serializable)
            } else {
                // Thrown on each read of arguments, not when the action is built.
                throw UnsupportedOperationException(
                    Transaction::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A subclass instance with an equal transaction is still unequal, because the classes must
        // match exactly.
        if (other?.javaClass != javaClass) return false

        other as BillingToVoucherInfoAction

        if (transaction != other.transaction) return false

        return true
    }

    override fun hashCode(): Int {
        return transaction.hashCode()
    }

    /**
     * The text names the action after its navigation id rather than the class name.
     */
    override fun toString() =
        "ActionBillingFragmentToVoucherInfoFragment(" +
                "transaction=$transaction" +
                ")"
}

/*
 * Builds the navigation action from the credit-manage screen into the transfer-balance flow. It
 * packs the chosen money card and the report flag into the argument bundle. The card is stored as
 * Parcelable when its class implements that interface, otherwise as Serializable. Reading
 * arguments throws UnsupportedOperationException if the class is neither.
 */
package app.jalrotec.creditmanage

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alvora.tbapp.R
import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentMoneyCard
import java.io.Serializable

data class ActionAlvoraCreditManageFragmentToAlvoraCreditTransferBalanceFlow(
    private val moneyCard: MobilePaymentMoneyCard,
    private val isFromReport: Boolean,
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_alvoraCreditManageFragment_to_alvora_credit_transfer_balance_flow

    override val arguments: Bundle
        get() = Bundle().apply {
            // These key names must match the ones the destination reads. "is_from_report" is the
            // same key AlvoraCreditManageFragmentArgs.fromBundle reads.
            putBoolean("is_from_report", isFromReport)
            // The check is made on the declared class, not on the instance, so every card takes
            // the same branch, and Parcelable is tried before Serializable.
            if (Parcelable::class.java.isAssignableFrom(MobilePaymentMoneyCard::class.java)) {
                putParcelable("moneyCard", moneyCard as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MobilePaymentMoneyCard::class.java)) {
                putSerializable("moneyCard", moneyCard as Serializable)
            } else {
                throw UnsupportedOperationException(
                    "${MobilePaymentMoneyCard::class.java.name} must implement Parcelable or " +
                        "Serializable or must be an Enum.",
                )
            }
        }
}

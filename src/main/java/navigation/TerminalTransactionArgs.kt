package navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alvora.tbapp.R
import com.alvora.tbapp.features.billing.models.Transaction
import transactioninfo.TransactionArgs

/** A payment at a restaurant's till ([transaction], no order behind it): its sheet in the billing report's graph. */
class TerminalTransactionArgs(private val transaction: Transaction) : NavDirections {
    override val actionId: Int get() = R.id.transactionInfoBottomSheet
    override val arguments: Bundle get() = TransactionArgs(transaction).toBundle()
}

package app.billing.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import androidx.navigation.findNavController
import app.extensions.navigateSafely
import app.billing.report.TransactionClickAction
import app.billing.report2.CreateTransactionReportFragmentUi
import app.billing.report2.ReportCallbacks
import app.billing.report2.TransactionReportActions
import billing.viewmodel.BillingViewModel
import com.alvora.tbapp.R
import com.alvora.tbapp.features.billing.models.Transaction
import transactioninfo.TransactionArgs

/**
 * The billing report screen of BillingFragment: its report, whose back press dismisses the host and
 * whose transaction rows go through TransactionClickAction (selection reported, then the transaction
 * or voucher page; a payment at a restaurant's till has no order behind it: its sheet opens).
 */
@Composable
fun BillingFragmentContent(billingReportCallBacks: ReportCallbacks, viewModel: BillingViewModel) {
    val view = LocalView.current
    CreateTransactionReportFragmentUi(viewModel, object : TransactionReportActions {
        override fun onBackPressed() = billingReportCallBacks.dismiss()

        override fun onTransactionClick(transaction: Transaction) {
            TransactionClickAction(billingReportCallBacks, transaction) {
                view.findNavController().navigateSafely(R.id.transactionInfoBottomSheet, TransactionArgs(transaction).toBundle())
            }.invoke()
        }
    }, billingReportCallBacks)
}

package app.billing.ui

import androidx.compose.runtime.Composable
import app.billing.report2.CreateTransactionReportFragmentUi
import app.billing.report2.ReportCallbacks
import app.billing.report2.TransactionReportActions
import billing.viewmodel.BillingViewModel

/** The billing report screen of BillingFragment: its report, whose back press dismisses the host. */
@Composable
fun BillingFragmentContent(billingReportCallBacks: ReportCallbacks, viewModel: BillingViewModel) {
    CreateTransactionReportFragmentUi(viewModel, TransactionReportActions { billingReportCallBacks.dismiss() })
}

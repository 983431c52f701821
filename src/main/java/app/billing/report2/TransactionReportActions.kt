package app.billing.report2

import com.alvora.tbapp.features.billing.models.Transaction

/** What the billing report screen hands back to its host: leaving the report, and a tapped transaction row. */
interface TransactionReportActions {
    fun onBackPressed()

    fun onTransactionClick(transaction: Transaction)
}

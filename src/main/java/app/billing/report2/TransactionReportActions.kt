package app.billing.report2

/** What the billing report screen hands back to its host: leaving the report. */
fun interface TransactionReportActions {
    fun onBackPressed()
}

package billing.viewmodel

import payments.report.PaymentReport

/** Whether the billing report's page has payments to list. */
sealed class PaymentsState {
    object Empty : PaymentsState()
    object Loaded : PaymentsState()
}

/** The page's payments per method ([months]: the page is one month) and their total. */
internal data class PaymentsSummary(val months: LinkedHashMap<Any, PaymentReport>, val total: Double)

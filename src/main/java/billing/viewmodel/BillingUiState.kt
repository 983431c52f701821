package billing.viewmodel

import billing.BillingReportUiState

/**
 * What the billing screen shows: the selected report page, whether the selection falls back to
 * the default money card, the loading flag, and the report built for that page.
 */
data class BillingUiState(
    val selectedIndex: Int = 0,
    val defaultCard: Boolean = true,
    val isLoading: Boolean = false,
    val report: BillingReportUiState? = null
)

package billing.viewmodel

import com.alvora.tbapp.features.billing.models.BillingResponse

/**
 * The raw billing report of one report page (tab), as the repository returned it.
 */
data class BillingState(
    val pageIndex: Int,
    val response: BillingResponse
)

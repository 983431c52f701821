/*
 * Declares fetching one page of the billing report, returning an ApiResponse carrying
 * BillingResponse data or an ErrorBody error.
 */
package features.billing

import app.network.ApiResponse
import com.alvora.network.models.error.ErrorBody
import com.alvora.tbapp.features.billing.models.BillingResponse

interface BillingReportRepository {

    suspend fun fetchReport(pageIndex: Int, refresh: Boolean): ApiResponse<BillingResponse, ErrorBody>
}

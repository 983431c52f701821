package features.billing

import app.network.ApiResponse

interface BillingReportRepository {

    /**
     * Success and failure are both returned wrapped in ApiResponse.
     */
    suspend fun fetchReport(pageIndex: Int, refresh: Boolean): ApiResponse<BillingReport>
}

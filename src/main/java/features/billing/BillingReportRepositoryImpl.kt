/*
 * Adapts BillingRepository to the report interface, passing page index and refresh flag through
 * unchanged.
 */
package features.billing

import app.billing.repository.BillingRepository
import app.coroutines.CoroutineDispatchers
import app.network.ApiResponse
import com.alvora.network.models.error.ErrorBody
import com.alvora.tbapp.features.billing.models.BillingResponse
import kotlinx.coroutines.withContext

internal class BillingReportRepositoryImpl(
    private val useCase: BillingRepository,
    private val dispatchers: CoroutineDispatchers
) : BillingReportRepository {
    override suspend fun fetchReport(pageIndex: Int, refresh: Boolean): ApiResponse<BillingResponse, ErrorBody> {
        // Runs the repository call on the IO dispatcher rather than the caller's. The result is
        // returned as-is, and exceptions propagate to the caller.
        return withContext(dispatchers.io) {
            useCase.getReport(pageIndex, refresh)
        }
    }
}

package features.billing

import app.billing.repository.BillingRepository
import app.coroutines.CoroutineDispatchers
import app.network.ApiResponse
import kotlinx.coroutines.withContext

internal class BillingReportRepositoryImpl(
    private val useCase: BillingRepository,
    private val dispatchers: CoroutineDispatchers
) : BillingReportRepository {
    override suspend fun fetchReport(pageIndex: Int, refresh: Boolean): ApiResponse<BillingReport> {
        // Moved to the io dispatcher so callers may call from the main thread. Arguments are
        // passed on unchanged.
        return withContext(dispatchers.io) {
            useCase.getReport(pageIndex, refresh)
        }
    }
}

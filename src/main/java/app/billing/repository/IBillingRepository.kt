/*
 * Serves billing reports and loads credit. BillingRepository keeps up to four reports, keyed by
 * report type, in a LinkedLruCache that pairs an index map with a linked list running between head
 * and tail sentinels, with the most recently used entry at the front. getReport reads that cache
 * and only writes to it after a successful fetch. loadAlvoraCredits does not touch the cache.
 */
package app.billing.repository

import app.billing.network.TransactionsReportApi
import app.config3.ParamsProvider
import app.credit.CreditApi
import app.extensions.runSuspendCatching
import app.extensions.toResult
import app.flowstate.LinkedLruCache
import app.network.ApiResponse
import app.network3.TokenProvider
import app.network.extensions.isSuccess
import app.flowstate.Result2 as Result
import com.alvora.network.models.error.ErrorBody
import com.alvora.tbapp.features.billing.credit.models.LoadCreditBody
import com.alvora.tbapp.features.billing.models.BillingResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

interface IBillingRepository {
    suspend fun getReport(reportType: Int, forceRefresh: Boolean): ApiResponse<BillingResponse, ErrorBody>
    suspend fun loadAlvoraCredits(creditCardId: String, amount: Double): Result<Unit>
    fun clear()
}

class BillingRepository(
    private val protectedBillingApi: TransactionsReportApi,
    private val creditApi: CreditApi,
    private val billingHostProvider: TokenProvider
) : IBillingRepository {

    private val billingCache = LinkedLruCache<Int, BillingResponse>()

    override suspend fun getReport(reportType: Int, forceRefresh: Boolean): ApiResponse<BillingResponse, ErrorBody> {
        // A hit is moved to the front even when forceRefresh is set, so a forced refresh still
        // counts as a use.
        val cachedNode = billingCache.index[reportType]
        // Mark the cached entry as most recently used
        if (cachedNode != null) {
            billingCache.unlink(cachedNode)
            billingCache.pushFront(cachedNode)
        }
        val cached = cachedNode?.value
        if (!forceRefresh && cached != null) {
            return ApiResponse.Success(cached)
        }

        // A failed response leaves any older cached entry in place and is returned as it is.
        val response = protectedBillingApi.fetchUserTransactionsReport(
            reportType = reportType,
            host = billingHostProvider.token.orEmpty(),
            query = ParamsProvider.defaultParams()
        )
        if (response.isSuccess()) {
            val data = (response as ApiResponse.Success<BillingResponse>).data
            // The node is looked up again after the network call. An entry that already exists
            // gets its value replaced in place and moves to the front without any eviction.
            val existingNode = billingCache.index[reportType]
            if (existingNode != null) {
                existingNode.value = data
                billingCache.index[reportType] = existingNode
                billingCache.unlink(existingNode)
                billingCache.pushFront(existingNode)
                return response
            }
            val newNode = LinkedLruCache.CacheNode(reportType, data)
            // Evict the least recently used entry when the cache is full
            if (billingCache.size == 4) {
                val last = billingCache.tail.prev
                if (last != null && last != billingCache.head) {
                    billingCache.unlink(last)
                    billingCache.index.remove(last.key)
                }
            }
            billingCache.pushFront(newNode)
            billingCache.index[reportType] = newNode
        }

        return response
    }

    /**
     * The credit call runs on the IO dispatcher, and its response is turned into a Result by
     * toResult inside runSuspendCatching.
     */
    override suspend fun loadAlvoraCredits(creditCardId: String, amount: Double): Result<Unit> {
        return runSuspendCatching {
            val result = withContext(Dispatchers.IO) {
                creditApi.loadCredit(LoadCreditBody(creditCardId, amount))
            }
            result.toResult()
        }
    }

    override fun clear() {
        // Relinking the sentinels empties the list, so after clearing the index every report type
        // is fetched again.
        billingCache.head.next = billingCache.tail
        billingCache.tail.prev = billingCache.head
        billingCache.index.clear()
    }
}

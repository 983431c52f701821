package orderrepository

import com.alvora.tbapp.features.order.models.ActiveFenteNo
import com.alvora.tbapp.features.order.models.ScooberJobResponse
import kotlinx.coroutines.flow.Flow

/**
 * Coroutine API of the order repository: active order banners, order details and status,
 * the order polling flag and the Scoober job state.
 */
interface OrderCoroutinesRepository {

    /** Fetches the active order banners and publishes them to [activeOrderBanners]. */
    suspend fun fetchActiveOrderBanners()

    /** The active order banners last fetched. */
    fun activeOrderBanners(): Flow<List<ActiveFenteNo>>

    /** Removes every stored order. */
    suspend fun clearAllOrders()

    /** Loads the details of the order [orderId]. */
    suspend fun getOrderDetails(orderId: Int): Any?

    /** Fetches the details of the order [orderId] from the backend. */
    suspend fun fetchOrderDetails(orderId: Int): Any?

    /** Fetches the current status of the order [orderId]. */
    suspend fun getOrderStatus(orderId: Int): Any?

    /** Turns the order polling on or off. */
    fun setOrderPollingFlag(flag: Boolean)

    /** Whether orders are being polled, as set by [setOrderPollingFlag]. */
    fun orderPollingFlag(): Flow<Boolean>

    /** The Scoober job of the tracked order. */
    fun scooberJobs(): Flow<ScooberJobResponse>

    /** Fetches the Scoober state of the order [orderId] and publishes it to [scooberJobs]. */
    suspend fun fetchScooberState(orderId: Int)
}

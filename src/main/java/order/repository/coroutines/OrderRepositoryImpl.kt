/*
 * The repository keeps three state flows: the active order banners, the latest courier job and the
 * polling flag. Its read methods hand these out read-only. The heavier calls build coroutine
 * classes and pass the repository itself, which gives them its internal APIs, DAO and flows.
 * Cutlery and the pending-submit flag are plain fields kept for the submit path.
 */
package order.repository.coroutines

import app.extensions.toResult
import app.flowstate.Result2
import com.alvora.tbapp.features.account.modules.UserDataSource
import com.alvora.tbapp.features.order.models.ActiveFenteNo
import com.alvora.tbapp.features.order.models.ScooberJobResponse
import com.alvora.tbapp.features.order.pre.checkout.models.OrderConfirmation
import com.fasterxml.jackson.databind.ObjectMapper
import coroutines.CoroutineDispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.withContext
import network.checkout.OrderApi
import network.checkout.SubmitOrderApi
import order.dao.OrderDao
import payments.repository.IPaymentsRepository
import shoppingcart.repository.ShoppingCartRepositoryApi

/**
 * The order repository over the order and submit-order APIs and the local table of dismissed
 * orders. The work of each call is in the coroutine classes of this package.
 */
class OrderRepositoryImpl(
    internal val paymentsRepository: IPaymentsRepository,
    internal val shoppingCartRepository: ShoppingCartRepositoryApi,
    internal val userDataSource: UserDataSource,
    internal val submitOrderApi: SubmitOrderApi,
    internal val orderApi: OrderApi,
    internal val orderDao: OrderDao,
    internal val objectMapper: ObjectMapper,
    internal val dispatchers: CoroutineDispatchers,
) : OrderRepository {

    /**
     * It starts empty, so collectors of activeOrderBanners get an empty list before any fetch.
     */
    internal val activeOrdersBannersFlow = MutableStateFlow<List<ActiveFenteNo>>(emptyList())
    /**
     * This is null until a courier job is known; scooberJobs filters nulls out, so collectors get
     * nothing before the first job.
     */
    internal val scooberStateFlow = MutableStateFlow<ScooberJobResponse?>(null)
    /**
     * Polling starts off. As a StateFlow it drops a set that repeats the current value, so
     * collectors see only changes.
     */
    private val orderPollingState = MutableStateFlow(false)

    /** Set while an order waits to be submitted; a successful submit clears it. */
    internal var isSubmitPending = true

    /**
     * This is true until setCutleryNeeded is called; the private setter leaves that method as the
     * only way to change it.
     */
    internal var isCutleryNeeded = true
        private set

    override suspend fun fetchActiveOrderBanners() {
        ActiveOrdersBannersCoroutine(this).invoke()
    }

    override fun activeOrderBanners(): Flow<List<ActiveFenteNo>> = activeOrdersBannersFlow.asStateFlow()

    /**
     * The dismissed-order table is emptied first on the database dispatcher; the banners are reset
     * afterwards, on the caller's context.
     */
    override suspend fun clearAllOrders() {
        withContext(dispatchers.database) {
            orderDao.deleteAll()
        }
        activeOrdersBannersFlow.value = emptyList()
    }

    /**
     * This always goes to the backend, the same as fetchOrderDetails; no details are kept locally.
     */
    override suspend fun getOrderDetails(orderId: Int): Any? = fetchOrderDetails(orderId)

    /**
     * The interface types this as Any?, so callers must cast the Result2 that toResult produces.
     */
    override suspend fun fetchOrderDetails(orderId: Int): Any? = withContext(dispatchers.io) {
        orderApi.getOrder(orderId).toResult()
    }

    /** The courier (Scoober) job of the order, which the confirmation page tracks. */
    override suspend fun getOrderStatus(orderId: Int): Any? = getScooberJobByOrderId(orderId)

    override fun setOrderPollingFlag(flag: Boolean) {
        orderPollingState.value = flag
    }

    override fun orderPollingFlag(): Flow<Boolean> = orderPollingState.asStateFlow()

    override fun scooberJobs(): Flow<ScooberJobResponse> = scooberStateFlow.filterNotNull()

    override suspend fun fetchScooberState(orderId: Int) {
        ScooberStateUpdateCoroutine(this, orderId).invoke()
    }

    /**
     * The job comes back as a Result2 here instead of being published to scooberJobs;
     * getOrderStatus returns it this way.
     */
    internal suspend fun getScooberJobByOrderId(orderId: Int): Result2<ScooberJobResponse> =
        ScooberJobByOrderIdCoroutine(this, orderId).invoke()

    override fun setCutleryNeeded(needCutlery: Boolean) {
        isCutleryNeeded = needCutlery
    }

    /**
     * Each call builds a new submit coroutine bound to this repository and restaurantId.
     */
    override suspend fun getOrderConfirmation(restaurantId: Int): Result2<OrderConfirmation> =
        SubmitOrderCoroutine(this, restaurantId).invoke()
}

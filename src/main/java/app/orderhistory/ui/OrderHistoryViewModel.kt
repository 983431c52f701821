/*
 * Holds the order history screen's state and loads orders page by page. Every page request goes
 * through openOrder into fetchOrderHistory, which marks loading, fetches on the IO dispatcher with
 * one retry, appends the page and bumps pageCount. loadMore chooses initialize for an empty list
 * and getOrderHistoryPaginated otherwise; both request page pageCount for each user flowSource
 * emits. orderHistoryState, paginationState and pageCount are shared by all of these, and refresh
 * resets all three.
 */
package app.orderhistory.ui

import androidx.lifecycle.ViewModel
import com.alvora.tbapp.features.account.models.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import orderhistory.state.OrderHistoryEvent
import orderhistory.state.OrderHistoryState
import androidx.lifecycle.viewModelScope
import com.alvora.tbapp.features.account.modules.UserDataSource
import kotlin.math.min
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network.ApiResponse
import app.orderhistory.OrderHistoryApi
import orderhistory.state.PaginationState
import coroutines.CoroutineDispatchers
import app.revieworder.transaction.LastTransactionSuspendCall
import app.orderhistory.OrderHistoryFlowSource

/**
 * openOrder's default position is read from currentPosition at each call, so callers that omit it
 * get whatever page that getter names.
 */
abstract class BaseOrderHistoryViewModel : ViewModel() {
    abstract val events: SharedFlow<OrderHistoryEvent>
    abstract val state: StateFlow<OrderHistoryState>
    abstract val currentPosition: Int
    abstract val effects: Flow<*>

    abstract fun openOrder(
        position: Int = currentPosition,
        user: User?,
    )

    abstract fun refresh()

    abstract fun loadMore()

    abstract fun dismissDialog()

    abstract fun retry()

    abstract fun fetchOrderHistory(reloadMode: Int, user: User?)

    abstract fun getOrderHistoryPaginated()

    abstract fun getSelectedPosition(): Int

    abstract fun initialize()

    abstract fun onBackToRestaurantListClicked()
}

class OrderHistoryViewModel(
    private val accountModule: UserDataSource,
    private val repository: OrderHistoryApi,
    private val flowSource: OrderHistoryFlowSource,
    private val delayer: LastTransactionSuspendCall,
    private val dispatchers: CoroutineDispatchers,
) : BaseOrderHistoryViewModel() {

    /**
     * Accumulated orders plus loading, empty, error and user fields; only the methods below change
     * it.
     */
    private val orderHistoryState = MutableStateFlow(OrderHistoryState())
    private val orderHistoryFlow = orderHistoryState.asStateFlow()
    /**
     * isLoading marks a page request in flight; endReached turns true once a page comes back
     * empty.
     */
    private val paginationState = MutableStateFlow(PaginationState(isLoading = false, endReached = false))
    private val paginationFlow = paginationState.asStateFlow()
    /**
     * No replay or buffer: an event emitted while nothing collects is dropped.
     */
    private val eventEmitter = MutableSharedFlow<OrderHistoryEvent>()
    private val eventFlow = eventEmitter.asSharedFlow()
    /**
     * Pages loaded successfully so far, and so the number of the next page to request; only a
     * Success result increments it.
     */
    private var pageCount = 0

    /**
     * Resets without fetching; the next loadMore finds an empty list and starts again from page 0.
     */
    override fun refresh() {
        orderHistoryState.update {
            it.copy(
                isLoading = false,
                orderHistory = emptyList(),
                error = "",
                user = null,
                showEmptyState = false
            )
        }
        paginationState.update {
            it.copy(isLoading = false, endReached = false)
        }
        pageCount = 0
    }

    override fun fetchOrderHistory(reloadMode: Int, user: User?) {
        // reloadMode is also the page requested; only page 0 sets isLoading.
        if (reloadMode == 0) {
            setLoading(true)
        } else {
            setLoading(false)
        }

        // Once orders are shown, the request is also marked in flight, keeping endReached.
        if (orderHistoryState.value.orderHistory.isNotEmpty()) {
            paginationState.update {
                PaginationState(
                    isLoading = true,
                    endReached = it.endReached
                )
            }
        }

        viewModelScope.launch {
            // A null user ends as the empty state without calling the repository.
            if (user == null) {
                setLoading(false)
                setEmpty(true)
                return@launch
            }
            orderHistoryState.update {
                it.copy(user = user)
            }
            setEmpty(false)
            val userValue = user.encryptedID ?: ""
            val result = withContext(dispatchers.io) {
                // Retries once after a growing delay while the response is a network error
                val times = 1
                val maxDelay = 1000L
                val factor = 2.0
                var currentDelay = 100L
                // With times = 1: if the first call is a network error, the loop waits 100 ms. The
                // call after the loop is the final attempt, and its response is returned as is.
                repeat(times) {
                    val response = repository.fetchUserOrderHistory(
                        encryptedUserId = userValue,
                        pageNumber = reloadMode
                    )
                    if (response !is ApiResponse.NetworkError) {
                        return@withContext response
                    }
                    delay(currentDelay)
                    currentDelay = min((currentDelay * factor).toLong(), maxDelay)
                }
                repository.fetchUserOrderHistory(
                    encryptedUserId = userValue,
                    pageNumber = reloadMode
                )
            }
            when (result) {
                is ApiResponse.Success -> {
                    val orders = result.data.orders
                    // Orders are appended. showEmptyState reads the list from before the append,
                    // so it is true only if nothing was shown and this page is empty too.
                    orderHistoryState.update {
                        it.copy(
                            orderHistory = it.orderHistory + orders,
                            error = "",
                            showEmptyState = it.orderHistory.isEmpty() && orders.isEmpty()
                        )
                    }
                    paginationState.update {
                        // An empty page ends paging until refresh clears endReached.
                        it.copy(isLoading = false, endReached = orders.isEmpty())
                    }
                    pageCount++
                    setLoading(false)
                }
                is ApiResponse.Error -> {
                    orderHistoryState.update {
                        it.copy(error = result.error.message ?: "Unexpected Error")
                    }
                    paginationState.update {
                        // endReached is kept and pageCount is unchanged, so the next request asks
                        // for the same page again.
                        it.copy(isLoading = false)
                    }
                    setLoading(false)
                }
            }
        }
    }

    override val events = eventFlow

    fun paginationState() = paginationFlow

    override fun getOrderHistoryPaginated() {
        // Requests a page only when paging is not exhausted, no request is in flight and at least
        // one page is shown; the empty-list case belongs to initialize.
        if (!paginationState.value.endReached
            && !paginationState.value.isLoading
            && orderHistoryState.value.orderHistory.isNotEmpty()
        ) {
            // Set before launching so a repeated call made before the response arrives is turned
            // away by the check above.
            paginationState.update {
                it.copy(isLoading = true)
            }
            viewModelScope.launch {
                // Each emitted user requests page pageCount, for example page 1 after one
                // successful page.
                flowSource.invoke().collect {
                    openOrder(
                        position = pageCount,
                        user = it
                    )
                }
            }
        }
    }

    override fun getSelectedPosition(): Int {
        return pageCount
    }

    override val state: StateFlow<OrderHistoryState>
        get() = orderHistoryFlow

    override val currentPosition: Int
        get() = getSelectedPosition()

    // Side effects are the one-off events, such as going back to the restaurant list.
    override val effects: Flow<*>
        get() = eventFlow

    // Opening the order list at a position loads that page for the user; the list's own user
    // flow supplies the user.
    override fun openOrder(position: Int, user: User?) {
        fetchOrderHistory(position, user)
    }

    // The first call (or the first after refresh) loads page 0; later calls load the next page.
    override fun loadMore() {
        if (orderHistoryState.value.orderHistory.isEmpty()) {
            initialize()
        } else {
            getOrderHistoryPaginated()
        }
    }

    // The only dialog this screen shows is the error message; dismissing it clears the error.
    override fun dismissDialog() {
        orderHistoryState.update {
            it.copy(error = "")
        }
    }

    // The empty state's button leads back to the restaurant list.
    override fun retry() {
        onBackToRestaurantListClicked()
    }

    override fun initialize() {
        viewModelScope.launch {
            // A non-null user first runs delayer.fetch(); openOrder then requests page
            // currentPosition, which is 0 until a page succeeds. A null user gives the empty
            // state.
            flowSource.invoke().collect {
                it?.let {
                    delayer.fetch()
                }
                openOrder(
                    user = it
                )
            }
        }
    }

    override fun onBackToRestaurantListClicked() {
        // emit suspends, hence the coroutine; OrderHistoryEventsCollector turns this event into
        // the back navigation.
        viewModelScope.launch {
            eventEmitter.emit(OrderHistoryEvent.Idle)
        }
    }

    private fun setLoading(
        state: Boolean
    ) {
        orderHistoryState.update {
            it.copy(isLoading = state)
        }
    }

    private fun setEmpty(
        state: Boolean
    ) {
        orderHistoryState.update {
            it.copy(showEmptyState = state)
        }
    }
}

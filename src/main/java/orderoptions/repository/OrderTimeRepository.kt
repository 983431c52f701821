/*
 * Keeps the restaurant and order time the user has chosen and publishes the current choice through
 * stateFlow. setRestaurantOrderTime is the only public method that changes state. A null time
 * clears the choice locally. An unchanged choice returns at once. Any other choice is posted to
 * the server with the cart guid, and state changes only if the server reports success. updateState
 * keeps previousState, currentState and stateFlow in step.
 */
package orderoptions.repository

import com.alvora.tbapp.features.orderoptions.models.OrderTime
import com.alvora.tbapp.features.orderoptions.models.OrderTimeBody
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import datetime.DeliveryDateTime
import app.dates.DateProvider
import coroutines.CoroutineDispatchers
import app.extensions.toCompletable as toCompletableState
import app.extensions.toErrorType
import app.flowstate.ApiError.GeneralError
import app.flowstate.UiResult
import app.flowstate.UiResult.Failed
import app.flowstate.UiResult.Loading
import app.language.LanguageSettings.languageCode as systemHeader
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import orderoptions.api.OrderTimeApi
import features.orderoptions.state.RestaurantOrderTime
import app.route.RouteHolder
import shoppingcart.repository.ShoppingCartRepositoryApi

class OrderTimeRepository(
    private val api: OrderTimeApi,
    private val dataStore: ShoppingCartRepositoryApi,
    private val routeProvider: RouteHolder,
    private val clock: DateProvider,
    private val dispatchers: CoroutineDispatchers,
) : OrderTimeRepositoryApi {
    /**
     * Starts with both parts null. After a change of restaurant it holds the new restaurant with
     * no time.
     */
    override var previousState = RestaurantOrderTime(null, null)
        private set

    override var currentState = RestaurantOrderTime(null, null)
        private set

    /**
     * Starts from the initial currentState and afterwards only receives values through
     * updateState.
     */
    override val stateFlow = MutableStateFlow(currentState)

    /**
     * Always receives the newly requested selection. The previous currentState moves into
     * previousState before it is replaced.
     */
    private fun updateState(state: RestaurantOrderTime) {
        // Restaurants are compared by id, so two null restaurants count as the same. For example,
        // if current is (id 5, time A) and new is (id 5, time B), previousState becomes (id 5,
        // time A), but if new has id 7 it becomes (id 7, null).
        val newRestaurantId = state.restaurant?.id
        val currentRestaurantId = currentState.restaurant?.id

        // The previous selection is only kept while the restaurant stays the same
        val newOrderTime = if (newRestaurantId == currentRestaurantId) {
            currentState
        } else {
            RestaurantOrderTime(state.restaurant, null)
        }

        previousState = newOrderTime
        currentState = state
        stateFlow.value = state
    }

    override suspend fun setRestaurantOrderTime(restaurantData: RestaurantData?, orderTime: OrderTime?): UiResult = toCompletableState {
        // Clearing makes no server call, but the cart is still refreshed.
        if (orderTime == null) {
            updateState(
                RestaurantOrderTime(
                    restaurant = restaurantData,
                    orderTime = null,
                )
            )
            dataStore.refreshCart(false)
            return@toCompletableState Loading
        } else if (currentState.restaurant == restaurantData && currentState.orderTime == orderTime) {
            return@toCompletableState Loading
        }

        // An Asap choice sends today's date from the clock in dd/MM/yyyy form; other choices send
        // their own date value.
        val date = if (orderTime is OrderTime.Asap) DeliveryDateTime(clock.getDate().time).format("dd/MM/yyyy") else orderTime.date.value

        val result = withContext(dispatchers.io) {
            api.setRestaurantOrderTime(
                "he-IL",
                systemHeader,
                OrderTimeBody(
                    dataStore.getShoppingCartGuid(),
                    date!!,
                    orderTime.time.value,
                    orderTime.timeRange.value,
                    (restaurantData?.selectedRoute ?: routeProvider.route).value,
                )
            )
        }

        // State changes only after the server accepts the time, so a failed call leaves
        // currentState and stateFlow untouched.
        if (result.success) {
            updateState(
                RestaurantOrderTime(
                    restaurant = restaurantData,
                    orderTime = orderTime,
                )
            )
            dataStore.refreshCart(false)
        } else {
            // GeneralError is used when the result has no error or the error has no cause.
            val errorType = result.error?.cause?.toErrorType() ?: GeneralError()
            return@toCompletableState Failed(errorType)
        }

        Loading
    }
}

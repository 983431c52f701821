/*
 * Builds the next restaurant screen state from the previous one and the latest ordering data. The
 * cart summary is rebuilt only when a menu was received, and it is stored in the cart repository
 * on every call before the restaurant state is chosen from the ordering stage. menuState always
 * passes through unchanged, while selectedOrderType and isCompanyUser come straight from the
 * arguments.
 */
package app.cart.summary

import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import com.alvora.tbapp.features.shoppingcart.models.data.ShoppingCart
import app.flowstate.ApiError
import app.flowstate.ResultState
import app.restaurant.menu.OrderOptions
import app.restaurant.menu.OrderingState
import app.restaurant.menu.RestaurantState
import app.restaurant.menu.RestaurantUiState
import features.orderoptions.state.RestaurantOrderTime
import delivery.rules.DeliveryRuleBase
import shoppingcart.repository.ShoppingCartRepositoryApi

class CartStateReducer(
    private val summaryCalculator: RestaurantSummaryBuilderContract,
    private val summaryStore: ShoppingCartRepositoryApi,
) : RestaurantStateUpdaterContract {

    override fun updateState(
        oldState: RestaurantUiState,
        restaurantId: Int,
        currentRestaurant: OrderingState,
        restaurantOrderTime: RestaurantOrderTime,
        route: SelectedRoute,
        shoppingCart: ShoppingCart,
        gotMenu: Boolean,
        openForOrder: Boolean,
        deliveryMessage: String?,
        selectedOrderType: DeliveryRuleBase?,
        isCompanyUser: Boolean
    ): RestaurantUiState {
        var state = oldState.restaurantState
        val menuState = oldState.menuState
        var orderOptionsState = oldState.orderOptions

        // Update shopping cart
        val newShoppingCart = if (gotMenu) {
            // restaurantData is null unless ordering is in progress, and in that case the summary
            // builder gets no restaurant data.
            val restaurantData = (currentRestaurant as? OrderingState.OrderingInProgress)?.restaurant
            summaryCalculator.buildSummary(
                data = restaurantData,
                shoppingCart = shoppingCart
            )
        } else {
            oldState.shoppingCart
        }
        // Runs on every call, so the repository is written even when the old cart is reused.
        summaryStore.setCartSettings(newShoppingCart)

        // Update restaurant state
        when (currentRestaurant) {
            // A completed order sends the screen back to loading, and the order options stay as
            // they were.
            OrderingState.OrderingCompleted -> {
                state = ResultState.Loading
            }
            is OrderingState.OrderingInProgress -> {
                currentRestaurant.restaurant.let {
                    // When the in-progress restaurant is not the requested one, state and
                    // orderOptionsState keep their old values.
                    if (it.id == restaurantId) {
                        state = ResultState.Success(
                            RestaurantState(
                                restaurant = it,
                                isDeepLinked = openForOrder,
                                coverImageUrl = deliveryMessage
                            )
                        )
                        // Order options are replaced only together with a successful state.
                        orderOptionsState = OrderOptions(route, restaurantOrderTime.orderTime)
                    }
                }
            }

            OrderingState.OrderingNotStarted, OrderingState.OrderingFailed -> {
                state = ResultState.Failed(ApiError.GeneralError())
            }
        }

        return RestaurantUiState(
            restaurantState = state,
            menuState = menuState,
            shoppingCart = newShoppingCart,
            orderOptions = orderOptionsState,
            selectedOrderType = selectedOrderType,
            isCompanyUser = isCompanyUser
        )
    }

}

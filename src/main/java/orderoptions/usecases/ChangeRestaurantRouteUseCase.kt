package orderoptions.usecases

import app.extensions.toCompletable
import app.flowstate.UiResult
import app.flowstate.requireLoading
import app.menu.usecases.OrderSubmitter
import app.menu.usecases.RestaurantDataProvider
import app.restaurant.menu.OrderTypeState
import app.restaurant.menu.OrderingState
import app.restaurant.menu.toAvailability
import com.alvora.tbapp.features.orderoptions.models.OrderTime
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import payments.repository.PaymentsRepository
import route.usecases.SetOrderRouteAction

/**
 * Default implementation of [ChangeRestaurantRoute].
 *
 * Coordinates route switching by applying the next route, binding it to the
 * current restaurant, resetting the ordering state, restoring the order time
 * and re-entering ordering for the destination route.
 *
 * @param routeChanger Applies the requested route change to the underlying ordering flow.
 * @param resetAction Provides the current ordering state.
 * @param scope Coordinates submission of ordering-state transitions.
 * @param setOrderTimeCall Restores the appropriate order-time state after the route change.
 * @param paymentsRepository Signals that payments should refresh for the new route.
 */
class ChangeRestaurantRouteUseCase(
    private val routeChanger: SetOrderRouteAction,
    private val resetAction: RestaurantDataProvider,
    private val scope: OrderSubmitter,
    private val setOrderTimeCall: SetRestaurantOrderTime,
    private val paymentsRepository: PaymentsRepository
) : ChangeRestaurantRoute {

    /**
     * Steps run in a fixed order and each result goes through requireLoading before the next step
     * starts. The ordering state is read only after the route change, and the order time is set
     * between the reset and the re-entry.
     */
    override suspend fun changeRoute(route: SelectedRoute): UiResult {

        return toCompletable {

            // Apply the new route before the active ordering state is reset.
            val rs = routeChanger.run (route)

            (rs as UiResult).requireLoading()

            // Read the current ordering state before it is cleared for the new route.
            val orderingState = resetAction.invoke()

            // Bind the selected route to the restaurant before restoring its data.
            val restaurant = if (orderingState is OrderingState.OrderingInProgress) {
                // apply changes the restaurant object held by the current OrderingInProgress state
                // and returns that same object, so every holder of it sees the new route.
                orderingState.restaurant.apply {
                    selectedRoute = route
                }
            } else {
                // Without an in-progress order there is no restaurant to carry the route, and the
                // later steps take their null branches.
                null
            }

            // Clear any residual ordering step before applying the new route state.
            scope.submitOrder(OrderingState.OrderingCompleted)
                .requireLoading()

            // Restore ASAP only when the selected route still supports immediate ordering.
            val setOrderOperation = if (restaurant != null && restaurant.toAvailability() is OrderTypeState.OpenOrders) {
                // ASAP is stored only when the restaurant, now on the new route, reports
                // OpenOrders.
                setOrderTimeCall.setOrderTime(restaurant, OrderTime.Asap)
            } else {
                // Also reached when restaurant is null, so both the restaurant and the time are
                // passed as null.
                setOrderTimeCall.setOrderTime(restaurant, null)
            }

            setOrderOperation.requireLoading()

            // Re-enter ordering only when restaurant data remains available for route data restoration.
            val flowState = if (restaurant != null) {
                OrderingState.OrderingInProgress(restaurant)
            } else {
                // A missing restaurant ends in OrderingFailed rather than re-entering ordering.
                OrderingState.OrderingFailed
            }

            scope.submitOrder(flowState)
                .requireLoading()

            // The refresh is requested last, after the destination ordering state has been
            // submitted.
            paymentsRepository.requestRefresh()

            UiResult.Loading
        }
    }
}

/*
 * Drives the reorder screen. submitReorder clears the exposed state, records analytics and calls
 * the reorder API. On success it applies the returned route and then publishes the result; on
 * failure it publishes the failure. Opening a route emits a one-shot navigation event and then
 * applies the route, but only when a current address exists. The other handlers only record
 * analytics, and all work runs in viewModelScope.
 */
package app.reorder.ui

import androidx.lifecycle.viewModelScope
import app.flowstate.Result2
import app.flowstate.UiState
import app.history.StateLiveData
import app.location.address.CurrentAddressSource
import app.menu.usecases.ValueMatcher
import app.reorder2.ReorderApi
import route.usecases.CurrentRouteSupplier
import route.usecases.SetRouteAction
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseScreenId
import com.alvora.tbapp.features.billing.models.TransactionType
import com.alvora.tbapp.features.orderhistory.models.general.OrderHistoryDetails
import com.alvora.tbapp.features.reorder.analytics.ReorderUserActionTypeParam
import com.alvora.tbapp.features.reorder.models.PartialReorderSource
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import reorder.analytics.ReorderAnalytics
import reorder.CompleteReorder
import reorder.RestaurantClickEvent

class ReorderViewModel2(
    private val reorderRepository: ReorderApi,
    private val addressProvider: CurrentAddressSource,
    private val routeProvider: CurrentRouteSupplier,
    private val routeSelector: SetRouteAction,
    private val settings: ValueMatcher,
     private val reorderAnalytics: ReorderAnalytics
) : ReorderViewModel() {

    private val reorderResult = StateLiveData<CompleteReorder>()
    override val reorderState: StateLiveData<CompleteReorder>
        get() = reorderResult

    /**
     * No replay and no buffer: events emitted while nothing collects are dropped, and otherwise
     * emit suspends until every collector takes the event.
     */
    private val eventFlow = MutableSharedFlow<RestaurantClickEvent>()
    override val navigationEvents: SharedFlow<RestaurantClickEvent> = eventFlow.asSharedFlow()

    override fun openRouteForOrder(orderHistoryDetails: OrderHistoryDetails, selectedRoute: SelectedRoute) {
        // If the address source returns null, no event is emitted and the route is left unchanged.
        addressProvider.invoke()?.let { userAddress ->
            viewModelScope.launch {
                eventFlow.emit(RestaurantClickEvent.OnRestaurantClicked(userAddress, selectedRoute, orderHistoryDetails ))
                // Runs only after emit resumes, so collectors receive the event before the route
                // changes.
                routeSelector.run(selectedRoute)
            }
        }
    }

    override fun showTransactionDetails(restaurantName: String, transactionType: TransactionType) {
        viewModelScope.launch {
            reorderAnalytics.trackRateOrderClicked(restaurantName, transactionType)
        }
    }

    override fun submitReorder(orderHistoryDetails: OrderHistoryDetails, partialReorderSource: PartialReorderSource, askForReceiptPhone: Boolean, removeCoupon: Boolean, shouldFetchDataFromCart: Boolean) {
        // Cleared synchronously before the coroutine starts, so observers see the empty state
        // before any result.
        reorderResult.setEmpty()
        viewModelScope.launch {
            val screenId = if (partialReorderSource == PartialReorderSource.ORDER_HISTORY) FirebaseScreenId.REORDER.id else FirebaseScreenId.RESTAURANT_MENU.id
            reorderAnalytics.trackReorderClicked(orderHistoryDetails,askForReceiptPhone, screenId)
            if (removeCoupon) {
                // The details object is changed in place: it gets the current address id, or -1
                // when there is no address or address id.
                orderHistoryDetails.addressId = addressProvider.invoke()?.addressId ?: -1
            }

            when (val result = reorderRepository.performReorder(orderHistoryDetails, askForReceiptPhone, shouldFetchDataFromCart)) {
                is Result2.Success -> {
                    val completeReorder = result.data

                    val selectedRoute = SelectedRoute.fromValue(completeReorder.selectedRoute)
                    // The route comes from the response and is applied before the success state is
                    // set.
                    routeSelector.run(selectedRoute)
                    reorderResult.setSuccess(completeReorder)
                }
                is Result2.Failed -> reorderResult.value = UiState.Failed(result.cause)
            }
        }
    }

    override fun selectReorderSource(source: PartialReorderSource) {
        viewModelScope.launch {
            // Every source other than ORDER_HISTORY is reported with the restaurant menu screen
            // id.
            val screenId = if (source == PartialReorderSource.ORDER_HISTORY) FirebaseScreenId.REORDER.id else FirebaseScreenId.RESTAURANT_MENU.id
            // The action type is always CANCEL; the source only chooses the screen id.
            reorderAnalytics.trackSomeDishesUnavailableClicked(ReorderUserActionTypeParam.CANCEL.value, screenId)
        }
    }

    override fun dismissReorder() {
        viewModelScope.launch {
            reorderAnalytics.trackAllDishesUnavailableClicked()
        }
    }
}

/*
 * Starts six independent collectors in the given scope, each linking one view-model source to a
 * reaction: deep-link handling, address-driven loading, header filters, refresh on location
 * changes or when route switching turns on, and the error state from announcements. Each call to
 * initialize launches a further full set of collectors. The address branch runs its work in the
 * view model's own scope rather than the passed scope.
 */
package restaurantlist

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.restaurantlist.ui.GalneToState

class RestaurantListInitializer(private val scope: CoroutineScope, private val viewModel: RestaurantListViewModel) {
    fun initialize() {
        scope.launch {
            // A list link is applied once the list is resumed (it takes effects then), after its resume has cleared
            // the chosen filters (OnAllCuisinesClicked), so that the link's filters stay.
            combine(viewModel.orderTypeHandler.invoke(), viewModel.effectsFlow.subscriptionCount) { link, screens -> link.takeIf { screens > 0 } }
                .collect { viewModel.handleRestaurantListDeepLink(it) }
        }
        scope.launch {
            // Each emission launches a new coroutine, and nothing here cancels earlier ones; a
            // null address takes the no-address path.
            viewModel.userProvider.invoke().collect { addr ->
                if (addr != null) {
                    viewModel.viewModelScope.launch { OnAddressFoundCoroutine(viewModel, addr).invoke() }
                } else {
                    viewModel.viewModelScope.launch { OnNoAddressFoundCoroutine(viewModel).invoke() }
                }
            }
        }
        scope.launch {
            // A header value of any type other than GalneToState throws ClassCastException and
            // ends this collector.
            viewModel.headerHandler.loadingState(false).collect { header ->
                viewModel.restaurantFilters.value = header as GalneToState
            }
        }
        scope.launch {
            viewModel.locationProvider.invoke().collect {
                viewModel.refresh()
            }
        }
        scope.launch {
            viewModel.routeSwitcher.invoke().collect { enabled ->
                if (enabled == true) {
                    viewModel.searchHandler.setFlag(false)
                    viewModel.refresh()
                }
            }
        }
        scope.launch {
            val route = viewModel.routeProvider.invoke()
            viewModel.bannerTracker.announcementFlow(route).collect { response ->
                viewModel.isErrorState.update { response }
            }
        }
    }
}

package restaurantlist

import androidx.lifecycle.viewModelScope
import flowutils.collectWith
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class RestaurantListInitializer(private val scope: CoroutineScope, private val viewModel: RestaurantListViewModel) {
    fun initialize() {
        // Each collector gets its own coroutine because collect suspends until its flow ends, so
        // collecting in sequence would stall later ones.
        scope.launch {
            viewModel.orderTypeHandler.invoke().collectWith(HandleRestaurantListDeepLinkCoroutine(viewModel))
        }
        scope.launch {
            viewModel.userProvider.invoke().collect { addr ->
                if (addr != null) {
                    // Address work runs in viewModelScope rather than scope, so cancelling scope
                    // does not cancel it.
                    viewModel.viewModelScope.launch(block = OnAddressFoundCoroutine(viewModel, addr))
                } else {
                    viewModel.viewModelScope.launch(block = OnNoAddressFoundCoroutine(viewModel))
                }
            }
        }
        scope.launch {
            viewModel.headerHandler.observe(false).collect { header ->
                viewModel.restaurantFilters.value = header
            }
        }
        scope.launch {
            viewModel.locationProvider.invoke().collect {
                viewModel.refresh()
            }
        }
        scope.launch {
            viewModel.routeSwitcher.invoke().collect { enabled ->
                if (enabled) {
                    viewModel.searchHandler.setFlag(false)
                    viewModel.refresh()
                }
            }
        }
        scope.launch {
            // The route is read only once, so later route changes do not switch the announcement
            // flow.
            val route = viewModel.routeProvider.invoke()
            viewModel.bannerTracker.announcementFlow(route).collect { response ->
                viewModel.isErrorState.update { response }
            }
        }
    }
}

/*
 * Connects a DineInViewModel to four collectors, each launched in its own coroutine of the given
 * scope. One applies restaurant-list deep links by selecting their cuisine and preferences and
 * then clearing the link. Another reacts to each user address: it fetches and maps restaurants for
 * the sitting route, stores the address, and fetches cuisines and announcements, or it resets all
 * of this when the address is null. The last two copy filter state and sitting-route announcements
 * into the view model's flows. restaurantsJob is the only state kept between emissions, so calling
 * initialize again adds collectors that share it.
 */
package app.restaurants.dinein2

import app.lifecycle.CrashReporter
import com.alvora.tbapp.features.deeplink.models.RestaurantListDeepLink
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.restaurants.list.network.RestaurantListResponse
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import app.flowstate.Result2
import app.restaurantlist.ui.GalneToState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Initialize handler for DineInViewModel.
 */
internal class DineInInitialize(
    private val viewModel: DineInViewModel
) {

    /**
     * The latest restaurant fetch, kept so that a newer address or a null address can cancel it.
     */
    private var restaurantsJob: Job? = null

    /**
     * Returns at once; each collector stops when scope is cancelled or its flow ends.
     */
    fun initialize(scope: CoroutineScope) {
        scope.launch {
            // Because collectLatest is used, a newer link cancels the handling of the previous one
            // at its next suspension point.
            viewModel.restaurantListDeepLinks()
                .collectLatest { restaurantListDeepLink: RestaurantListDeepLink? ->
                    println("restaurantListDl - dine in - $restaurantListDeepLink")
                    // Used only to label crash reports; a null or empty route falls back to the
                    // current route's name.
                    val route = restaurantListDeepLink?.route.takeIf { !it.isNullOrEmpty() }
                        ?: viewModel.currentRoute().name
                    try {
                        if (restaurantListDeepLink != null) {
                            // select the cuisine given by the deep link
                            restaurantListDeepLink.cuisine?.let {
                                // The loading flag is raised only when the link carries a cuisine.
                                viewModel.filterAttributesProvider.setLoading(true)
                                viewModel.selectCuisineFromPreference(it)
                            }

                            // select each preference given by the deep link
                            restaurantListDeepLink.possiblePreferencesList?.forEach {
                                viewModel.selectFilterFromPreference(it)
                            }
                        }
                    } catch (e: Exception) {
                        // A failure is reported and swallowed, so the collector keeps receiving
                        // links, but the remaining preferences of that link are skipped.
                        CrashReporter.report("Deeplink with route: $route", e)
                    } finally {
                        // the handled deep link is cleared
                        if (restaurantListDeepLink != null) {
                            // Runs after success and failure alike; a null link skips this because
                            // nothing needs clearing.
                            viewModel.restaurantListLinkOpener.open(null)
                        }
                    }
                }
        }
        scope.launch {
            // Work is launched in viewModelScope, so it outlives scope; a newer address cancels
            // an earlier restaurant fetch.
            viewModel.userAddressProvider().collect { userAddress: UserAddress? ->
                if (userAddress != null) {
                    // The outer launch returns immediately, so the address collector never waits
                    // on this setup.
                    viewModel.viewModelScope.launch {
                        // The old job is cancelled before the new job replaces it, so only one
                        // fetch writes restaurantItemsFlow.
                        restaurantsJob?.cancel()
                        restaurantsJob = viewModel.viewModelScope.launch {
                            viewModel.setRefreshing(true)
                            val result = withContext(viewModel.dispatchers.io) {
                                // use repository to fetch the restaurants.
                                viewModel.restaurantsSource.fetchRestaurants(userAddress)
                            }
                            // Success data is treated as RestaurantListResponse; every other
                            // result empties the list.
                            if (result is Result2.Success<*>) {
                                val response = result.data as RestaurantListResponse

                                val mapped =
                                    viewModel.restaurantListUseCase.mapRestaurants(response, SelectedRoute.SITTING)
                                viewModel.restaurantItemsFlow.update { mapped }
                            } else {
                                viewModel.restaurantItemsFlow.update { emptyList() }
                            }
                            // Reached only when the fetch completes; a cancelled job leaves the
                            // flags to whichever path cancelled it.
                            viewModel.setRefreshing(false)
                            viewModel.setLoading(false)

                        }

                        // Runs without waiting for the fetch job started above.
                        viewModel.addressStateFlow.update {
                            userAddress
                        }

                        // Launched separately, so fetchCuisines does not delay the announcement
                        // fetch below.
                        viewModel.viewModelScope.launch {
                            viewModel.fetchCuisines()
                        }

                        viewModel.announcementFetcher.fetch(userAddress, SelectedRoute.SITTING)
                    }
                } else {
                    // This mirrors how a finished fetch leaves the state, but with no address and
                    // no restaurants.
                    restaurantsJob?.cancel()
                    viewModel.restaurantItemsFlow.update { emptyList() }
                    viewModel.setRefreshing(false)
                    viewModel.setLoading(false)

                    viewModel.addressStateFlow.update {
                        null
                    }

                }
            }
        }
        scope.launch {
            viewModel.filterUseCase.loadingState(true)
                .collect {
                    // Each emitted value is cast to GalneToState.
                    viewModel.filterFlow.value = it as GalneToState
                }
        }
        scope.launch {
            viewModel.announcementSource.announcementFlow(SelectedRoute.SITTING)
                .collect { announcement ->
                    // update the announcement flow and this is tied to an observer.
                    viewModel.announcementFlow.update {
                        announcement
                    }
                }
        }
    }

}

/*
 * Implements RoutesViewModel by reading each list straight from an injected source on every call,
 * with no caching or transformation in this class.
 */
package restaurants.routes

import app.filters.adapters.RouteSelector
import app.galneto.CuisinePreferenceV2
import app.galneto.PreferenceOption
import app.galneto.RestaurantTagPreference
import app.galneto.SortPreferenceV2
import app.sorting.SortingOptionsSource
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import app.preferences2.CuisinesCache
import app.preferences2.CuisinesSource
import user.UserRepository2

class RoutesViewModelImpl(
    private val routeSource: CuisinesCache,
    private val stopsProvider: CuisinesSource,
    private val addressProvider: SortingOptionsSource,
    private val routeRepository: RouteSelector,
    private val routeFilter: UserRepository2
) : RoutesViewModel() {

    /**
     * Delivery routes come from stopsProvider and pickup routes from routeSource, not the other
     * way round.
     */
    override fun getDeliveryRoutes(): List<CuisinePreferenceV2> =
        stopsProvider.cuisineItems
    override fun getPickupRoutes(): List<RestaurantTagPreference> =
        routeSource.cuisineItems

    /**
     * The options for a selection are whatever routeRepository.selectRoute returns for it.
     */
    override fun getRoutesFor(selectedRoute: SelectedRoute): List<PreferenceOption> =
        routeRepository.selectRoute(selectedRoute)

    /**
     * Delivery uses secondaryOptions and pickup uses primaryOptions of the same sorting source.
     */
    override fun getDeliveryAddresses(): List<SortPreferenceV2> =
        addressProvider.secondaryOptions
    override fun getPickupAddresses(): List<SortPreferenceV2> =
        addressProvider.primaryOptions

}

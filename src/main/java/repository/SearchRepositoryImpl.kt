package repository

import app.actions.FilterAction
import app.filters.adapters.CuisineLookup
import app.location.address.CurrentAddressSource
import app.search.SearchSource
import app.search.dineinexperience.repository.SearchRepository
import app.search.models.SearchItem
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import kotlinx.coroutines.flow.first
import route.usecases.CurrentRouteSupplier

/**
 * The dine-in experience search over the app's search source: with isDineIn the source searches the
 * dine-in restaurants (its cached path), otherwise the delivery list and its dishes.
 */
class SearchRepositoryImpl(
    private val searchSource: SearchSource<CharSequence, List<SearchItem>>,
    private val cuisineLookup: CuisineLookup,
    private val filterAction: FilterAction,
    private val currentRoute: CurrentRouteSupplier,
    private val currentAddress: CurrentAddressSource,
) : SearchRepository {

    override suspend fun search(query: String, isDineIn: Boolean): List<SearchItem> =
        searchSource.search(query, isDineIn).first()

    /** Adds the cuisine as a filter without tracking it; an unknown id selects nothing. */
    override fun openCuisine(cuisineId: String, isDineIn: Boolean) {
        cuisineLookup.lookupCuisine(cuisineId)?.let { filterAction.applyFilter(it, false, true) }
    }

    /** Dine-in restaurants open with the sitting route; the others with the route now selected. */
    override suspend fun getRoute(isDineIn: Boolean): SelectedRoute =
        if (isDineIn) SelectedRoute.SITTING else currentRoute()

    override suspend fun getAddress(): UserAddress? = currentAddress()
}

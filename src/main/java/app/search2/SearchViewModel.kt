/*
 * Turns typed queries into search results. setQuery feeds a state flow that is debounced,
 * deduplicated and mapped to a search call. Each result list is stored in resultsFlow, and its
 * per-type counts go into resultCounts. The search runs on the injected holder's dispatcher, and
 * the address and route are read from their suppliers on every access.
 */
package app.search2

import androidx.lifecycle.viewModelScope
import app.history.StateLiveData
import app.search.SearchSource
import location.search.UserAddressSource
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import route.usecases.CurrentRouteSupplier
import coroutines.CoroutineDispatchers as CoroutineDispatchersHolder
import app.search.models.SearchItem as SearchResult
import app.search.models.RestaurantItem as RestaurantResult
import app.search.models.CuisineItem as CategoryResult
import app.lifecycle.CrashReporter
import app.logging2.Logger2

class SearchViewModel(
    private val searchFunction: SearchSource<CharSequence, List<SearchResult>>,
    private val historyStore: CoroutineDispatchersHolder,
    private val addressProvider: UserAddressSource,
    private val routeProvider: CurrentRouteSupplier,
) : SearchViewModelBase() {

    private val resultsFlow = StateLiveData<List<SearchResult>>()
    /**
     * Keyed by the qualified names of the restaurant and cuisine result classes. A nonzero count
     * is stored plus one, so 3 restaurant results store 4, while 0 stays 0.
     */
    private val resultCounts = HashMap<String, Int>()

    override var query: String = ""
        private set

    override val selectedAddress: UserAddress? get() = addressProvider()
    override val selectedRoute: SelectedRoute? get() = routeProvider()
    override val results: StateLiveData<List<SearchResult>> get() = resultsFlow

    /**
     * Starts at "", and a StateFlow ignores a value equal to its current one.
     */
    private val queryFlow: MutableStateFlow<CharSequence> = MutableStateFlow("")

    init {
        viewModelScope.launch {
            // Passes a query on only after 500 ms with no newer one. A query equal to the last one
            // passed is then dropped. flatMapConcat runs each search flow to completion before the
            // next one starts.
            queryFlow.debounce(500).distinctUntilChanged().flatMapConcat {
                // Queries shorter than two characters skip the search and yield an empty list: "a"
                // gives an empty list, while "ab" searches.
                if (it.length >= 2) {
                    Logger2.logDebug("Performing search: $it")
                    // Marks the results empty before the new search emits anything.
                    resultsFlow.setEmpty()
                    searchFunction.search(it, false)
                        .flowOn(historyStore.dispatcher)
                        .catch {
                            // The error is reported and ends only this search's flow, so later
                            // queries still get searched.
                            CrashReporter.report(null, it)
                        }
                } else {
                    flowOf(emptyList())
                }
            }.collect {
                resultCounts[RestaurantResult::class.qualifiedName!!] =
                    it.count { it is RestaurantResult }.let { if (it > 0) it + 1 else it }
                resultCounts[CategoryResult::class.qualifiedName!!] =
                    it.count { it is CategoryResult }.let { if (it > 0) it + 1 else it }
                resultsFlow.setSuccess(it)
            }
        }
    }

    /**
     * Updates the flow and the query text together, though the search only fires after the
     * debounce.
     */
    override fun setQuery(q: CharSequence) {
        queryFlow.value = q
        this.query = q.toString()
    }
}

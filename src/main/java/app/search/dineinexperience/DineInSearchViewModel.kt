/*
 * Runs the dine-in and delivery search screen as a state-and-effect holder: onIntent updates one
 * SearchUiState flow, and navigation goes out as one-shot SearchEffect values through a buffered
 * channel read via events. Typed text goes into a separate query flow whose collector runs
 * repository searches, and collectLatest cancels a search still running when newer text arrives.
 * Recent searches are read and written on the io dispatcher and listed under a text header. Every
 * result list also carries per-type counts that add one header row for each non-empty section.
 */
package app.search.dineinexperience

import androidx.lifecycle.viewModelScope
import coroutines.CoroutineDispatchers
import app.search.dineinexperience.contract.SearchEffect
import app.search.dineinexperience.contract.SearchIntent
import app.search.dineinexperience.contract.SearchUiState
import app.search.RecentSearchesStore
import app.search.dineinexperience.repository.SearchRepository
import app.search.models.CuisineItem as CuisineResult
import app.search.models.DishItem as DishResult
import app.search.models.RecentSearch as RecentSearchResult
import app.search.models.RestaurantItem as RestaurantResult
import app.search.models.SearchItem as SearchListItem
import app.restaurantlist.ui.TextHeader
import app.tracking.AnalyticsDispatcher
import analytics2.AnalyticsEvent
import analytics2.TrackerType
import com.alvora.tbapp.R
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseAppParams
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseEventName
import com.alvora.tbapp.features.search.models.RecentSearchType
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel of the dine-in experience search screen.
 *
 * Drives the recent-searches panel and turns result clicks into navigation effects:
 * - DineInToggled updates the isDineIn flag and hint, then reloads recent searches
 * - ResultClicked saves the result as a recent search and navigates by mode
 * - BackClicked navigates back
 */
class DineInSearchViewModel(
    private val searchRepository: SearchRepository,
    private val recentSearches: RecentSearchesStore,
    private val dispatchers: CoroutineDispatchers
) : SearchViewModelBase() {

    /**
     * All writes go through update, which retries its lambda on contention, so changes from
     * main-thread intents and io coroutines do not overwrite each other.
     */
    private val uiStateFlow = MutableStateFlow(SearchUiState())
    override val uiState: StateFlow<SearchUiState> = uiStateFlow.asStateFlow()

    /**
     * Each effect sent here is received by a single collector of events and is not replayed to
     * collectors that start later. The buffer lets send return without waiting for a collector
     * until it fills.
     */
    private val intents = Channel<SearchEffect>(Channel.BUFFERED)
    override val events: Flow<SearchEffect> = intents.receiveAsFlow()

    /**
     * This is kept apart from the UI state so the search collector reacts only to text changes,
     * not to every state update. As a StateFlow it ignores a value equal to the current one, so
     * setting the same text again starts no new search.
     */
    private val queryText = MutableStateFlow("")

    init {
        // Searches whenever the query text changes
        viewModelScope.launch {
            queryText.collectLatest { query ->
                if (query.isNotEmpty()) {
                    // The mode is read when the search starts, so toggling dine-in does not rerun
                    // the search for text already entered.
                    val results = searchRepository.search(query, uiStateFlow.value.isDineIn)
                    uiStateFlow.update { it.copy(results = results, counts = countResultTypes(results)) }
                }
            }
        }
    }

    override fun onIntent(intent: SearchIntent) {
        when (intent) {
            is SearchIntent.DineInToggled -> {
                val isDineIn = intent.isDineIn
                val hintRes = if (isDineIn)
                    R.string.page_search_dine_in_experience_dine_in_hint
                else
                    R.string.page_search_dine_in_experience_delivery_hint
                uiStateFlow.update { it.copy(isDineIn = isDineIn, hintRes = hintRes) }
                // re-load recent searches
                loadRecentSearches()
            }
            is SearchIntent.QueryChanged -> {
                val q = intent.query
                uiStateFlow.update { it.copy(queryText = q) }
                queryText.update { q }
            }
            is SearchIntent.ClearQuery -> {
                uiStateFlow.update { it.copy(queryText = "", isError = false) }
                queryText.update { "" }
                loadRecentSearches()
            }
            is SearchIntent.ClearRecentSearches -> {
                viewModelScope.launch(dispatchers.io) {
                    recentSearches.clearRecentSearches()
                    // The list and counts are emptied regardless of any query still shown in the
                    // field.
                    uiStateFlow.update { it.copy(results = emptyList(), isError = false, counts = emptyMap()) }
                }
            }
            is SearchIntent.ResultClicked -> {
                val result = intent.result

                // Save to recent searches
                viewModelScope.launch(dispatchers.io) {
                    // A result that converts to null is not saved. The save runs on its own
                    // coroutine, and the navigation below does not wait for it.
                    result.toRecentSearch()?.let { recentSearches.addRecentSearch(it) }
                }

                val isDineIn = uiStateFlow.value.isDineIn

                // Cuisines, including recent cuisine searches, open the cuisine page
                if (result is CuisineResult ||
                    (result is RecentSearchResult && result.type == RecentSearchType.CUISINE)
                ) {
                    val cuisine = when (result) {
                        is CuisineResult -> result.id
                        is RecentSearchResult -> result.cuisineId
                        else -> null
                    }
                    // Without an id nothing is emitted, yet the return below still applies, so a
                    // cuisine click never falls through to restaurant navigation.
                    if (cuisine != null) {
                        searchRepository.openCuisine(cuisine, uiStateFlow.value.isDineIn)
                        viewModelScope.launch { intents.send(SearchEffect.CuisineClick) }
                    }
                    return
                }

                if (isDineIn) {
                    // In dine-in mode only a restaurant id matters. A DishResult yields null and
                    // the click does nothing, and so does a recent search whose stored id is not
                    // numeric, such as "abc", because toIntOrNull fails.
                    val restaurantId = when (result) {
                        is RestaurantResult -> result.restaurant.id
                        is RecentSearchResult -> result.restaurantId?.toIntOrNull()
                        else -> null
                    }
                    if (restaurantId != null) {
                        viewModelScope.launch {
                            intents.send(SearchEffect.NavigateDineIn(restaurantId = restaurantId))
                        }
                    }
                    return
                }

                // In delivery mode a DishResult at restaurant 12 with dish 5 gives (12, 5,
                // "dish"). The search type feeds both the analytics type parameter and the
                // navigation effect.
                val (restaurantId, dishId, searchType) = when (result) {
                    is RestaurantResult -> Triple(result.restaurant.id, null, "restaurant")
                    is DishResult -> Triple(result.restaurant.id, result.dishId, "dish")
                    is RecentSearchResult -> Triple(
                        result.restaurantId?.toIntOrNull(),
                        result.dishId?.toIntOrNull(),
                        when (result.type) {
                            RecentSearchType.RESTAURANT -> "restaurant"
                            RecentSearchType.DISH -> "dish"
                            RecentSearchType.CUISINE -> ""
                        }
                    )
                    else -> Triple(null, null, "")
                }
                // A missing restaurant id ends the click with no analytics event and no
                // navigation.
                if (restaurantId == null) return

                val label = result.label
                // An empty type skips tracking. Otherwise the type parameter becomes, for example,
                // "restaurantName" or "dishName".
                if (searchType.isNotEmpty()) {
                    AnalyticsDispatcher.track(
                        AnalyticsEvent(
                            FirebaseEventName.HAS_COMPLETED_RESTAURANT_LIST_SEARCH.eventName,
                            mapOf(
                                FirebaseAppParams.ACTION.param to "selected",
                                FirebaseAppParams.TYPE.param to searchType + "Name",
                                FirebaseAppParams.VALUE.param to label
                            ),
                            TrackerType.FIREBASE_TRACKER_TYPE
                        )
                    )
                }
                // The query sent is the clicked result's label, not the text typed in the search
                // field.
                viewModelScope.launch {
                    intents.send(
                        SearchEffect.NavigateDelivery(
                            restaurantId = restaurantId,
                            route = searchRepository.getRoute(uiStateFlow.value.isDineIn),
                            address = searchRepository.getAddress(),
                            dishId = dishId,
                            query = result.label,
                            searchType = searchType
                        )
                    )
                }
            }
            is SearchIntent.BackClicked -> {
                viewModelScope.launch { intents.send(SearchEffect.NavigateBack) }
            }
        }
    }

    /**
     * Replaces the current results with the stored recent searches on the io dispatcher, and
     * clears the loading and error flags in both branches.
     */
    private fun loadRecentSearches() {
        viewModelScope.launch(dispatchers.io) {
            val items = recentSearches.getRecentSearches()
            if (items.isNotEmpty()) {
                val withHeader = ArrayList<SearchListItem>()
                // The header sits first and is not counted by type. With three recent items of
                // RecentSearchResult type, the recent count becomes four, the extra one standing
                // for this header.
                withHeader.add(TextHeader(titleRes = R.string.page_search_recent_searches_header))
                withHeader.addAll(items)
                uiStateFlow.update {
                    it.copy(
                        results = withHeader,
                        isLoading = false,
                        isError = false,
                        counts = countResultTypes(withHeader)
                    )
                }
            } else {
                uiStateFlow.update {
                    it.copy(results = emptyList(), isLoading = false, isError = false, counts = emptyMap())
                }
            }
        }
    }

    private companion object {
        // Counts each result type, adding one for its section header when present
        private fun countResultTypes(list: List<SearchListItem>): Map<String, Int> {
            var restaurantCount = 0
            var dishCount = 0
            var cuisineCount = 0
            var recentCount = 0
            // Items of any other type, such as TextHeader, match no branch and are not counted.
            for (item in list) {
                when (item) {
                    is RestaurantResult -> restaurantCount++
                    is DishResult -> dishCount++
                    is CuisineResult -> cuisineCount++
                    is RecentSearchResult -> recentCount++
                }
            }
            // For two restaurants and no dishes this gives 3 for restaurants and 0 for dishes,
            // since an empty section shows no header.
            val restaurantsWithHeader = if (restaurantCount > 0) restaurantCount + 1 else restaurantCount
            val dishesWithHeader = if (dishCount > 0) dishCount + 1 else dishCount
            val cuisinesWithHeader = if (cuisineCount > 0) cuisineCount + 1 else cuisineCount
            val recentWithHeader = if (recentCount > 0) recentCount + 1 else recentCount
            // Keys are the fully qualified names of the model classes behind the import aliases,
            // for example app.search.models.CuisineItem rather than CuisineResult. All four keys
            // are always present, with 0 for empty sections.
            return mapOf(
                RestaurantResult::class.qualifiedName!! to restaurantsWithHeader,
                DishResult::class.qualifiedName!! to dishesWithHeader,
                CuisineResult::class.qualifiedName!! to cuisinesWithHeader,
                RecentSearchResult::class.qualifiedName!! to recentWithHeader
            )
        }
    }
}

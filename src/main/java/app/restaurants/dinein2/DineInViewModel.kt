/*
 * Backs the dine-in restaurant list screen. Several mutable flows hold restaurant items, cuisines,
 * the refreshing flag, the announcement and the address. One combine merges these with filter
 * state, business type and user data into a single DineInListUiState, applying business-type
 * filtering, option filters and sorting on every emission. User actions are mostly forwarded to
 * tracker and setter collaborators. A refresh reads the first address, fetches and maps
 * restaurants into restaurantItemsFlow, and then clears the loading and refreshing flags.
 */
package app.restaurants.dinein2

import app.state2.Resource
import androidx.lifecycle.viewModelScope
import app.actions.DialogAction
import app.actions.FilterAction
import app.actions.FilterSetAction
import app.actions.LoadingAction
import app.actions.LoadingStateSource
import app.actions.SortAction
import app.actions.ToggleAction
import app.analytics.dinein.DineInAnalyticsTracker
import app.cuisines2.CuisineListUtils
import app.deeplink.routing.ConnectionFlowSupplier
import app.deeplink.routing.RestaurantListLinkOpener
import app.filters.adapters.CuisineLookup
import app.filters.adapters.FilterStateSetter
import app.filters.adapters.FlowProvider
import app.filters.adapters.FlowSource
import app.filters.adapters.ItemListProvider
import app.filters.adapters.PreferenceLookup
import app.flowstate.combine
import app.logging2.Logger2
import app.flowstate.Result2
import app.search.SearchPredicate
import com.alvora.tbapp.features.restaurants.list.models.UIRestaurant
import app.galneto.CuisinePreferenceV2
import app.galneto.GalneToOption
import app.galneto.SortPreferenceV2
import app.brateren.RestaurantMapper
import app.restaurantlist.ui.GalneToState
import app.restaurants.announcement.AnnouncementFetcher
import app.restaurants.announcement.AnnouncementFlowSource
import com.alvora.tbapp.features.filters.models.Cuisine
import com.alvora.tbapp.features.filters.repository.BusinessTypeFilterState
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.restaurants.list.announcement.network.model.SystemAnnouncementResponse
import com.alvora.tbapp.features.restaurants.list.models.CarouselItem
import com.alvora.tbapp.features.restaurants.list.network.RestaurantListResponse
import com.alvora.tbapp.features.restaurants.list.network.SearchRestaurantDataInfo
import com.alvora.tbapp.features.restaurants.menu.models.BusinessType
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import delegates.AddressRestaurantsSource
import dispatchers.CoroutineDispatchers
import app.orderhistory.OrderHistoryFlowSource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import location.search.SearchStateSource
import restaurants.list.ui.DineInListUiState
import restaurants.list.ui.RestaurantListEvent
import route.usecases.CurrentRouteSupplier
import java.util.ConcurrentModificationException
import java.util.Locale

/**
 * The last two constructor parameters are not kept as properties: cuisinePreferencesProvider is
 * invoked once at construction, and businessTypeFlowProvider only feeds the combine.
 */
public class DineInViewModel(
  internal val restaurantListUseCase: RestaurantMapper,
  internal val dispatchers: CoroutineDispatchers,
  internal val restaurantsSource: AddressRestaurantsSource,
  internal val userAddressProvider: SearchStateSource,
  private val cuisinesProvider: FlowSource,
  internal val filterUseCase: LoadingStateSource,
  private val filterTracker: FilterAction,
  private val filterSelectionTracker: FilterSetAction,
  private val sortTracker: SortAction,
  private val cuisineTracker: ToggleAction,
  private val viewTracker: DialogAction,
  private val analyticsTracker: DineInAnalyticsTracker,
  internal val restaurantListDeepLinks: ConnectionFlowSupplier,
  internal val restaurantListLinkOpener: RestaurantListLinkOpener,
  internal val currentRoute: CurrentRouteSupplier,
  private val cuisineFilterUseCase: CuisineLookup,
  private val filterParser: PreferenceLookup,
  internal val filterAttributesProvider: LoadingAction,
  private val businessTypeTracker: FilterStateSetter,
  internal val announcementFetcher: AnnouncementFetcher,
  internal val announcementSource: AnnouncementFlowSource,
  private val dineInRestaurantsUseCase: OrderHistoryFlowSource,
  businessTypeFlowProvider: FlowProvider,
  cuisinePreferencesProvider: ItemListProvider,
) : DineInViewModelBase() {

  /**
   * Starts as null and is exposed through the restaurantsFlow override.
   */
  private val restaurantsStateFlow = MutableStateFlow<Resource<List<Restaurant>>?>(null)
  /**
   * Exposed as filterFlow and read by onCuisineClicked; the UI state instead takes its filter
   * state from filterUseCase.loadingState(true).
   */
  private val filterStateFlow = MutableStateFlow(GalneToState())
  private val loadingFlow = MutableStateFlow(false)
  internal val restaurantItemsFlow = MutableStateFlow(emptyList<UIRestaurant>())
  private val cuisinesFlow = MutableStateFlow(emptyList<Cuisine>())
  /**
   * Starts true, so the list shows as refreshing until fetchRestaurants completes and sets it
   * false.
   */
  private val refreshingFlow = MutableStateFlow(true)
  internal val announcementFlow = MutableStateFlow<SystemAnnouncementResponse?>(null)
  internal val addressStateFlow = MutableStateFlow<UserAddress?>(null)
  /**
   * Evaluated once at construction; onCuisineClicked matches cuisines against this fixed list by
   * id.
   */
  private val cuisinePreferences = cuisinePreferencesProvider.invoke()
  /**
   * Re-runs whenever any of the seven sources emits. Example: with items [A, B, C], type ALL and
   * one active option whose predicate rejects B, restaurantList becomes [A, C], is re-mapped, and
   * is then sorted if a sort preference is set. The filter-state flow is cast unchecked to
   * StateFlow<GalneToState>.
   */
  private val dineInListUiStateFlow = combine(restaurantItemsFlow, cuisinesFlow, refreshingFlow, filterUseCase.loadingState(true) as StateFlow<GalneToState>, businessTypeFlowProvider.invoke(), announcementFlow, dineInRestaurantsUseCase.invoke()) { restaurants, cuisines, isRefreshing, filterState, businessType, announcement, user ->

    // filter restaurants
    var restaurantList = restaurants.filterByBusinessType(businessType)

    // Only entries that are GalneToOption are applied. A restaurant is kept only if no
    // active filter rejects it.
    val activeFilters = filterState
      .filterList
      .filterIsInstance<GalneToOption>()

    // With no active options, only the business-type filter applies before sorting.
    if (activeFilters.isNotEmpty()) {

      // On ConcurrentModificationException, restaurantList keeps whatever the last completed
      // assignment left. If the re-mapping at the next step throws, the list stays filtered but is
      // not re-mapped.
      try {
        // keep only restaurants that every active filter accepts
        restaurantList = restaurantList.filterIsInstance<Restaurant>()
          .filter { restaurant: Restaurant -> activeFilters.firstOrNull { option: GalneToOption -> !option.predicate(restaurant) } == null }
        // filterIsInstance drops any non-Restaurant items, so the surviving restaurants are mapped
        // back into a UI list with the SITTING route.
        restaurantList = fetchSittingRestaurants(restaurantList)
      } catch (e: ConcurrentModificationException) {
      }
    }

    // Sorting happens only when sortPreference is non-null. If sortSelector is not a (Restaurant,
    // Restaurant) -> Int, the cast yields null and the list stays as it was.
    filterState.sortPreference?.let {
      try {
        // Duplicates are removed by id before sorting, for example ids [5, 3, 5] with an ascending
        // selector give [3, 5], and the result is re-mapped again.
        restaurantList = (it.sortSelector as? (Restaurant, Restaurant) -> Int)?.let { selector ->
          restaurantList
            .removeDuplicateRestaurants(it)
            .let { restaurantList ->
              fetchSittingRestaurants(
                restaurantList.filterIsInstance<Restaurant>().sortedWith(Comparator(selector))
              )
            }
        } ?: restaurantList
      } catch (e: ConcurrentModificationException) {}
    }

    // Create DineInListUiState
    val restaurantsForCuisine = restaurants.filterByBusinessType(businessType)
      .filterIsInstance<Restaurant>()

    // The state receives both the unfiltered items and the processed list. The cuisine ribbon is
    // based on restaurantsForCuisine, which ignores option filters, so applying filters does not
    // shrink the ribbon. Cuisines for which SearchPredicate returns true are removed. A null user
    // counts as not a company user. WhileSubscribed(2) stops the upstream 2 ms after the last
    // collector leaves, and an empty DineInListUiState is the initial value.
    DineInListUiState(
      restaurants,
      restaurantList,
      CuisineListUtils.selectCuisines(null,
        cuisines.filterNot { SearchPredicate(restaurantsForCuisine, 0)(it) as Boolean },
        user?.isCompanyUser ?: false),
      isRefreshing,
      currentBusinessTypeFilterState = businessType,
      systemAnnouncement = announcement,
      isCompanyUser = user?.isCompanyUser ?: false) }
    .stateIn(viewModelScope, SharingStarted.WhileSubscribed(2), DineInListUiState())

  /**
   * Has no replay or buffer, so an emit with no collector delivers nothing, and with collectors it
   * suspends until each one receives the event.
   */
  private val eventChannel = MutableSharedFlow<RestaurantListEvent>()
  /**
   * Same instance as eventChannel, exposed as navigationEvents.
   */
  private val eventFlow = eventChannel

  /**
   * Runs after all the property initializers above, so the state flows and the combined UI state
   * already exist when DineInInitialize starts.
   */
  init {
    viewModelScope.launch { fetchCuisines() }
    DineInInitialize(this).initialize(viewModelScope)
  }

  override val uiState: StateFlow<DineInListUiState>
    get() = dineInListUiStateFlow
  override val navigationEvents: MutableSharedFlow<RestaurantListEvent>
    get() = eventFlow
  override val restaurantsFlow: MutableStateFlow<Resource<List<Restaurant>>?>
    get() = restaurantsStateFlow
  override val filterFlow: MutableStateFlow<GalneToState>
    get() = filterStateFlow
  override val isLoadingFlow: MutableStateFlow<Boolean>
    get() = loadingFlow
  override val address: StateFlow<UserAddress?>
    get() = addressStateFlow

  /**
   * Does not fetch anything itself; it only signals the cuisine toggle and dialog trackers.
   */
  override fun refresh() {
    cuisineTracker.toggleState(toggled = true)
    viewTracker.showDialog(true)
  }

  override fun onRetry() {
    viewTracker.showDialog(true)
  }

  override fun onRestaurantClicked(restaurant: Restaurant, navGraph: String?) {
    viewModelScope.launch {
      // A null navGraph is passed on as an empty string.
      RestaurantClickedJob(restaurant, navGraph.orEmpty())
    }
  }

  override fun onClearSearch() {
    analyticsTracker.trackFilterBoxClick()
  }

  override fun onSearchClicked() {
    viewModelScope.launch { SearchClickedJob() }
  }

  override fun onShowAllClicked(item: CarouselItem) {
    viewModelScope.launch { ShowAllClickedJob(item) }
  }

  override fun onShowMapClicked() {
    viewModelScope.launch { ShowMapClickedJob() }
  }

  override fun onErrorDismissed() {
    viewModelScope.launch { DineInAddressClickedHandler(this@DineInViewModel).handle() }
  }

  override fun onRefreshRequested() {
    viewModelScope.launch {
      // Loading is switched off later by fetchRestaurants, or below when there is no address.
      setLoading(true)
      // Only the first address value is used. If it is null, nothing is fetched and loading is
      // switched off again.
      val address = userAddressProvider.invoke().first()
      if (address != null) {
        // fetchRestaurants launches its own coroutine, so the announcement fetch starts without
        // waiting for the restaurant result.
        fetchRestaurants(address)
        announcementFetcher.fetch(address, SelectedRoute.SITTING)
      } else {
        setLoading(false)
      }
    }
  }

  /**
   * Acts as a toggle. If the matching preference is already in filterList it goes to
   * onFilterToggled with false; otherwise it is added through setFilterOption. The click is
   * tracked even when no preference matches the cuisine id.
   */
  override fun onCuisineClicked(cuisine: Cuisine, position: Int) {
    val cuisinePreference = cuisinePreferences.firstOrNull { preference -> preference.id == cuisine.id }
    cuisinePreference?.let {
      if (filterStateFlow.value.filterList.contains(cuisinePreference)) {
        onFilterToggled(cuisinePreference, false)
      } else {
        setFilterOption(cuisinePreference, false)
      }
    }
    analyticsTracker.trackCategoryRibbonClick(index = position, cuisineKey = cuisine.id)
  }

  override fun onFilterToggled(filter: GalneToOption, selected: Boolean) {
    // The selected flag is passed on as the tracker's silent argument.
    filterSelectionTracker.applyFilter(filter = filter, track = true, silent = selected)
  }

  override fun onFilterChanged(sort: SortPreferenceV2) {
    sortTracker.applySort(sortPreference = sort, updateStateFlow = true)
  }

  override fun onBusinessTypeChanged(type: BusinessTypeFilterState) {
    // Locale.ROOT keeps the lowercased name independent of the device locale, so STORES always
    // becomes "stores".
    analyticsTracker.trackBusinessTypeClick(businessType = type.name.lowercase(Locale.ROOT))
    businessTypeTracker.setBusinessTypeFilter(businessTypeFilterState = type)
  }

  override fun onLocationPermissionGranted() {
    analyticsTracker.trackDineInDisplayMapClick()
  }

  /**
   * requestLocation is passed on as silent. The preference parsers pass true, and cuisine clicks
   * pass false.
   */
  override fun setFilterOption(filter: GalneToOption, requestLocation: Boolean) {
    filterTracker.applyFilter(filter = filter, track = true, silent = requestLocation)
  }

  override fun onStart() {
    viewModelScope.launch { analyticsTracker.sendDineInResListViewEvent() }
  }

  override fun onResume() {
    viewModelScope.launch { analyticsTracker.navigateToDineIn() }
  }

  internal fun setRefreshing(isRefreshing: Boolean) {
    // Because the lambda ignores the old value, this simply sets the flag; the same holds for
    // setLoading.
    refreshingFlow.update { isRefreshing }
  }

  internal fun setLoading(isLoading: Boolean) {
    loadingFlow.update { isLoading }
  }

  private fun fetchRestaurants(address: UserAddress) {
    viewModelScope.launch {
      val result = restaurantsSource.fetchRestaurants(address)
      // Any non-success result empties the list, and the success data is cast to
      // RestaurantListResponse. Both flags are then cleared whatever the outcome.
      restaurantItemsFlow.value = if (result is Result2.Success<*>) restaurantListUseCase.mapRestaurants(result.data as RestaurantListResponse, SelectedRoute.SITTING) else emptyList()
      setRefreshing(false)
      setLoading(false)
    }
  }

  internal suspend fun emitEvent(event: RestaurantListEvent) {
    eventChannel.emit(event)
  }

  internal fun selectFilterFromPreference(value: String) {
    // If parsing yields null, only an error is logged and no filter changes;
    // selectCuisineFromPreference follows the same rule.
    val filter = filterParser.lookupPreference(value)
    Logger2.logValue(filter)
    filter?.let { setFilterOption(filter, true) } ?: run { Logger2.logError("Unable to parse selected preference: $value") }
  }

  internal fun selectCuisineFromPreference(value: String) {
    val cuisineFilter = cuisineFilterUseCase.lookupCuisine(value)
    Logger2.logValue(cuisineFilter)
    cuisineFilter?.let { setFilterOption(it, true) } ?: Logger2.logError("Unable to parse selected preference: $value")
  }

  /**
   * For a non-null preference, only Restaurant items are kept, with the first occurrence for each
   * id; for null, the list is returned unchanged. The combine always passes a non-null preference.
   */
  private fun List<UIRestaurant>.removeDuplicateRestaurants(filter: SortPreferenceV2?): List<UIRestaurant> {
    return filter?.let {
      this.filterIsInstance<Restaurant>()
        .distinctBy { restaurant -> restaurant.id }
    } ?: this
  }

  /**
   * Wraps the Restaurant items in a successful RestaurantListResponse and runs them through the
   * same SITTING mapping that fetchRestaurants applies to fetched data.
   */
  private fun fetchSittingRestaurants(restaurantList: List<UIRestaurant>): List<UIRestaurant> {
    return restaurantListUseCase.mapRestaurants(
      RestaurantListResponse(true, data = SearchRestaurantDataInfo(
          restaurantList.filterIsInstance<Restaurant>())),
      SelectedRoute.SITTING)
  }

  /**
   * collectLatest replaces cuisinesFlow with each emission for as long as viewModelScope is
   * active.
   */
  internal fun fetchCuisines() {
    viewModelScope.launch {
      cuisinesProvider.invoke().collectLatest { cuisines -> cuisinesFlow.update { cuisines } }
    }
  }

  /**
   * ALL returns the list as it is, without re-mapping. STORES keeps items whose businessType
   * differs from BusinessType.RESTAURANT.type, and RESTAURANTS keeps those equal to it. For
   * example, one restaurant-type item plus one other gives just the other item for STORES.
   */
  private fun List<UIRestaurant>.filterByBusinessType(businessType: BusinessTypeFilterState): List<UIRestaurant> {
    return when (businessType) {
      BusinessTypeFilterState.ALL -> this
      BusinessTypeFilterState.STORES -> fetchSittingRestaurants(
        this.filterIsInstance<Restaurant>()
          .filter { restaurant -> restaurant.businessType != BusinessType.RESTAURANT.type }
      )
      BusinessTypeFilterState.RESTAURANTS -> fetchSittingRestaurants(
        this.filterIsInstance<Restaurant>()
          .filter { restaurant -> restaurant.businessType == BusinessType.RESTAURANT.type }
      )
    }
  }
}

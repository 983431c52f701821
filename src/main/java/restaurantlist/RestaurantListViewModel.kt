/*
 * Holds the restaurant list screen's state and turns user actions into filter changes, fetches,
 * analytics events and navigation effects. Fetched restaurants land in one state flow; a first
 * combine derives the visible list from it and from the shops, business-type, filter and sort
 * choices. A second combine of fifteen inputs builds the RestaurantListUiState that is exposed,
 * wrapped, as state. onEvent dispatches each RestaurantListAction, mostly by launching a helper
 * coroutine on viewModelScope that receives this view model, or by calling the injected filter,
 * sort and dialog actions. A SharedPreferences listener is registered in init and removed in
 * onCleared, so the add-credit dismissal time stays current while the view model lives.
 */
package restaurantlist

import android.content.SharedPreferences
import androidx.lifecycle.viewModelScope
import app.restaurants.announcement.AnnouncementFetcher
import app.restaurants.announcement.AnnouncementFlowSource
import carouselanalytics.CarouselEvent
import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.account.models.UserEnabledFeatures
import com.alvora.tbapp.features.filters.models.Cuisine
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.ixdetra.models.IxdeTraResponse
import com.alvora.tbapp.features.order.models.ActiveFenteNo
import com.alvora.tbapp.features.restaurants.list.announcement.network.model.SystemAnnouncementResponse
import com.alvora.tbapp.features.restaurants.list.models.RestaurantHeaderItem
import com.alvora.tbapp.features.restaurants.list.models.UIRestaurant
import com.alvora.tbapp.features.restaurants.list.viewmodels.RestaurantListShopsOrAllFilterState
import com.alvora.tbapp.features.restaurants.menu.models.BusinessType
import com.alvora.tbapp.features.restaurants.minifeed.analytics.CarouselEventType
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import feature.flags.FeatureType
import app.menu.usecases.ValueMatcher
import billing.credit.CreditAnalytics
import app.cuisines2.CuisineListUtils
import app.search.SearchPredicate
import org.joda.time.LocalDate
import app.deeplink.routing.CreditFlowSupplier
import app.deeplink.routing.MiniFeedLinkHandler
import app.deeplink.routing.RestaurantListLinkNavigator
import app.deeplink.routing.RestaurantsFlowSupplier
import app.logging2.Logger2
import app.coroutines.CoroutineDispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.graph.sheet.ActiveFenteNoHandler
import app.order.usecases.ActiveOrderBannersSource
import app.order.usecases.OrderDetailsSource
import app.flowstate.Result2
import org.joda.time.DateTime
import org.joda.time.chrono.ISOChronology
import org.joda.time.format.DateTimeFormat
import app.filters.adapters.CuisineLookup
import app.filters.adapters.FlowProvider
import com.alvora.tbapp.features.filters.repository.BusinessTypeFilterState
import app.filters.adapters.FlowSource
import app.filters.adapters.ItemListProvider
import app.filters.adapters.PreferenceLookup
import app.filters.adapters.RouteSelector
import app.filters.adapters.VoidAction
import restaurants.list.analytics.RestaurantListAnalytics
import app.actions.FilterAction
import app.actions.RefreshAction
import app.actions.StringAction
import app.actions.DialogAction
import app.actions.UserAction
import app.actions.FlagAction
import app.actions.LoadingAction
import app.actions.LoadingStateSource
import app.actions.ProgressStateSource
import app.actions.FilterSetAction
import app.actions.SortAction
import app.actions.ToggleAction
import app.restaurantlist.ui.OrderSummary
import app.galneto.GalneToOption
import app.restaurantlist.ui.GalneToState
import app.restaurantlist.ui.RestaurantListAction
import app.restaurantlist.ui.RestaurantListState
import app.restaurantlist.ui.RestaurantListUiState
import app.restaurantlist.ui.RestaurantNavigation
import app.brateren.RestaurantListSource
import app.brateren.RestaurantMapper
import route.usecases.CurrentRouteSupplier
import route.usecases.PendingFlowSupplier
import route.usecases.SetRouteAction
import app.orderhistory.OrderHistoryFlowSource
import app.screenstate.ScreenStateSource
import app.session.SessionSource
import app.userdata.OrderCountSource
import location.search.SearchStateSource
import location.search.UserAddressSource
import user.UserRepository2

/**
 * Screen view model that exposes state as a StateFlow and one-off navigation as a SharedFlow. Many
 * dependencies are internal rather than private so the helper coroutine classes, which receive
 * this instance, can reach them.
 */
class RestaurantListViewModel(
    activeOrdersFlowSource: ActiveOrderBannersSource,
    private val activeFenteNoMapper: ActiveFenteNoHandler<ActiveFenteNo, OrderSummary>,
    internal val routeProvider: CurrentRouteSupplier,
    internal val locationProvider: PendingFlowSupplier,
    internal val listRepository: SetRouteAction,
    internal val preferenceStore: UserAction,
    internal val userProvider: SearchStateSource,
    internal val userAddressProvider: UserAddressSource,
    internal val restaurantFetcher: RestaurantListSource,
    internal val bannerRepository: CoroutineDispatchers,
    private val screenStateSource: ScreenStateSource,
    internal val featureFlags: OrderCountSource,
    internal val preferenceRepository: FlowSource,
    internal val filterController: OrderDetailsSource,
    internal val analyticsTracker: RestaurantListAnalytics,
    private val restaurantMapper: RestaurantMapper,
    internal val routeSelector: RouteSelector,
    internal val clearFilters: VoidAction,
    private val cuisineLookup: CuisineLookup,
    private val preferenceLookup: PreferenceLookup,
    internal val cuisineHandler: CreditFlowSupplier,
    internal val miniFeedHandler: MiniFeedLinkHandler,
    internal val galneToHandler: RestaurantListLinkNavigator,
    internal val orderTypeHandler: RestaurantsFlowSupplier,
    private val addPreferenceAction: FilterAction,
    private val removePreferenceAction: FilterSetAction,
    internal val toggleHandler: ToggleAction,
    private val dialogAction: DialogAction,
    private val refreshAction: RefreshAction,
    private val loadingAction: LoadingAction,
    internal val routeSwitcher: ProgressStateSource,
    internal val searchHandler: FlagAction,
    private val sortAction: SortAction,
    userFlowSource: OrderHistoryFlowSource,
    internal val userRepository: UserRepository2,
    internal val carouselTracker: AnnouncementFetcher,
    internal val bannerTracker: AnnouncementFlowSource,
    internal val announcementRepository: SessionSource,
    internal val headerHandler: LoadingStateSource,
    featureFlagProvider: ValueMatcher,
    internal val creditRepository: CreditAnalytics,
    private val cityChangeAction: StringAction,
    cuisinePreferencesProvider: ItemListProvider,
    private val preferences: SharedPreferences,
    businessTypeFlowProvider: FlowProvider,
) : BaseRestaurantListViewModel() {
    // Holds the latest fetch. fetchRestaurants cancels it before starting the next one, so an
    // older request can no longer overwrite the list once it is cancelled.
    var fetchJob: Job? = null
    // Written by the user collector launched in init. The state combine reads it directly rather
    // than as an input, so a change here alone does not produce a new state.
    var currentUser: User? = null
    var isInitialized: Boolean = false

    // Raw fetched list. restaurants on the next line is the same flow object under a second name,
    // so a write through either name reaches every reader.
    internal val restaurantsState = MutableStateFlow<List<UIRestaurant>>(emptyList())
    private val restaurants = restaurantsState
    internal val selectedShopState = MutableStateFlow<IxdeTraResponse?>(null)
    internal val isErrorState = MutableStateFlow<SystemAnnouncementResponse?>(null)
    internal val cuisinesState = MutableStateFlow<List<Cuisine>>(emptyList())
    // Starts true, so the first state reports loading until a fetch finishes and sets it back to
    // false.
    private val isLoading = MutableStateFlow(true)
    // Called once at construction; cuisine ribbon clicks match against this fixed list.
    private val cuisinePreferences: List<GalneToOption> = cuisinePreferencesProvider()
    internal val restaurantFilters = MutableStateFlow(GalneToState())
    // first is read as the add-credit flag and second as the user whose features and company flag
    // gate the add-credit button.
    internal val userState = MutableStateFlow<Pair<Boolean, User?>?>(null)
    // Starts at ALL; the "Shops" ribbon entry toggles it, and ClearFilters and other cuisine
    // clicks reset it.
    private val shopsOrAllFilterState = MutableStateFlow(RestaurantListShopsOrAllFilterState.ALL)
    // This is read at construction. A preference listener keeps it in step with the stored value.
    private val dismissedAddCreditTime =
        MutableStateFlow(preferences.getLong("dismissed_add_credit_button_time", 0L))
    // Kept in a field because SharedPreferences holds registered listeners only weakly; a lambda
    // passed inline could be collected and stop receiving changes.
    private val dismissedAddCreditListener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, key ->
        if (key == "dismissed_add_credit_button_time") {
            // A write to the preference pushes the new time into the state combine, so the button
            // hides or shows without a refetch.
            dismissedAddCreditTime.value = prefs.getLong(key, 0L)
        }
    }
    private val isRefreshing = MutableStateFlow(false)
    // null until the first state emission, so the first non-empty banner list is always tracked.
    private var trackedActiveOrders: List<OrderSummary>? = null
    internal val selectedCarousel = MutableStateFlow<UserAddress?>(null)
    // Default until the first fetch copies the route it used into this flow.
    private val selectedRoute = MutableStateFlow(SelectedRoute.DELIVERY)
    // No replay, so an effect emitted while nothing collects is lost. The one-slot buffer lets
    // tryEmit succeed without suspending while a slow collector catches up.
    internal val effectsFlow = MutableSharedFlow<RestaurantNavigation>(extraBufferCapacity = 1)

    override val effects: SharedFlow<RestaurantNavigation>
    override val state: StateFlow<RestaurantListState>

    init {
        // Each banner is converted with activeFenteNoMapper. The flow starts with an empty list
        // and, with no stop timeout, stops as soon as the last subscriber leaves.
        val activeOrderBanners = activeOrdersFlowSource()
            .map { banners -> banners.map { activeFenteNoMapper.handle(it) } }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())
        // The flag is read once here and never written again, so a flag change after construction
        // is not reflected.
        val isOpenTimeStripeEnabled = MutableStateFlow(
            featureFlagProvider.matches(FeatureType.BooleanFeatureType, "feature_sdfo_open_time_stripe")
        )
        // Each step below narrows the list in turn, so the criteria combine as AND. Every step
        // keeps only Restaurant instances and maps them back to UI items, so any entry that is not
        // a Restaurant is dropped once any step runs.
        val visibleRestaurants = combine(
            restaurants,
            restaurantFilters,
            shopsOrAllFilterState,
            businessTypeFlowProvider()
        ) { list, galneToState, shopsOrAll, businessType ->
            var visible: List<UIRestaurant> = list
            when (shopsOrAll) {
                // Only grocery stores are shown under "Shops"
                RestaurantListShopsOrAllFilterState.SHOPS -> {
                    // Re-mapping passes ::getCurrentRoute, so the route is read at mapping time,
                    // not when the list was fetched.
                    visible = visible.filterIsInstance<Restaurant>()
                        .filter { it.businessType == BusinessType.GROCERY_STORE.type }
                        .mapToUiRestaurants(restaurantMapper, ::getCurrentRoute)
                }
                RestaurantListShopsOrAllFilterState.ALL -> Unit
            }
            // The filter sheet's business type, as the dine-in list reads it: stores are every type but restaurant.
            if (businessType != BusinessTypeFilterState.ALL) {
                // The equality of two booleans keeps restaurant-type entries when the state is
                // RESTAURANTS, and keeps every other type for any other non-ALL state.
                visible = visible.filterIsInstance<Restaurant>()
                    .filter { (it.businessType == BusinessType.RESTAURANT.type) == (businessType == BusinessTypeFilterState.RESTAURANTS) }
                    .mapToUiRestaurants(restaurantMapper, ::getCurrentRoute)
            }
            // Entries of filterList that are not GalneToOption are ignored. With no options, the
            // list passes through untouched and is not re-mapped.
            val filterPreferences = galneToState.filterList.filterIsInstance<GalneToOption>()
            if (filterPreferences.isNotEmpty()) {
                // Keeps the restaurants matching every selected filter
                visible = visible.toList().filterIsInstance<Restaurant>()
                    .filter { restaurant -> filterPreferences.all { it.predicate(restaurant) } }
                    .mapToUiRestaurants(restaurantMapper, ::getCurrentRoute)
            }
            // A null sort preference, or a selector that is not a two-argument function, returns
            // the filtered list in its current order.
            val sort = galneToState.sortPreference
            if (sort != null) {
                val sortable = visible.toList()
                @Suppress("UNCHECKED_CAST")
                val comparator = sort.sortSelector as? (Restaurant, Restaurant) -> Int
                if (comparator != null) {
                    // distinctBy keeps the first entry per id before sorting, so duplicate ids
                    // appear once. sortedWith is stable, so equal entries keep their filtered
                    // order.
                    return@combine sortable.filterIsInstance<Restaurant>()
                        .distinctBy { it.id }
                        .sortedWith(Comparator { first, second -> comparator(first, second) })
                        .mapToUiRestaurants(restaurantMapper, ::getCurrentRoute)
                }
            }
            visible
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

        // With this many inputs, combine passes a single array. Each index below matches the
        // position of its flow in this argument list, so inserting or reordering a flow requires
        // updating every cast.
        val listState = combine(
            activeOrderBanners,
            restaurants,
            selectedShopState,
            cuisinesState,
            isLoading,
            visibleRestaurants,
            userFlowSource(),
            isErrorState,
            isRefreshing,
            selectedCarousel,
            selectedRoute,
            restaurantFilters,
            shopsOrAllFilterState,
            dismissedAddCreditTime,
            isOpenTimeStripeEnabled
        ) { values ->
            @Suppress("UNCHECKED_CAST")
            val activeOrders = values[0] as List<OrderSummary>
            @Suppress("UNCHECKED_CAST")
            val allRestaurants = values[1] as List<UIRestaurant>
            val ixdeTraResponse = values[2] as IxdeTraResponse?
            @Suppress("UNCHECKED_CAST")
            val cuisineList = values[3] as List<Cuisine>
            val loading = values[4] as Boolean
            @Suppress("UNCHECKED_CAST")
            val visibleList = values[5] as List<UIRestaurant>
            // The value emitted by userFlowSource(); this is what the company-user flag passed to
            // the UI state is taken from.
            val user = values[6] as User?
            val announcement = values[7] as SystemAnnouncementResponse?
            val refreshing = values[8] as Boolean
            val address = values[9] as UserAddress?
            val route = values[10] as SelectedRoute
            val galneToState = values[11] as GalneToState
            val shopsOrAll = values[12] as RestaurantListShopsOrAllFilterState
            val dismissedTime = values[13] as Long
            val openTimeStripeEnabled = values[14] as Boolean
            if (activeOrders.isNotEmpty() && activeOrders != trackedActiveOrders) {
                // This side effect runs only when the banner list differs from the last one seen.
                // A change in any other input does not pass the same banners to
                // onActiveOrdersShown again.
                viewModelScope.launch { TrackActiveOrdersCoroutine(activeOrders, this@RestaurantListViewModel).run() }
            }
            // Updated on every emission, including empty lists. So banners going [A] to [] and
            // back to [A] track [A] twice, while [A] followed by a change in another input tracks
            // it once.
            trackedActiveOrders = activeOrders
            // The company flag comes from currentUser, not from the user at index 6, so the two
            // can differ until both sources deliver the same user.
            val availableCuisines = CuisineListUtils.selectCuisines(
                null,
                cuisineList.filterNot { SearchPredicate(allRestaurants.filterIsInstance<Restaurant>(), 0)(it) as Boolean },
                currentUser?.isCompanyUser ?: false
            )
            // all() is true for an empty list, so an empty visible list also counts as
            // header-only.
            val onlyHeaders = visibleList.all { it is RestaurantHeaderItem }
            // userState is read through .value rather than combined, so a new value only shows
            // once another input emits.
            val isAddCreditEnabled = userState.value?.first
            val creditUser = userState.value?.second
            // The add-credit button stays hidden on the day it was dismissed
            val dismissedToday = if (dismissedTime == 0L) {
                false
            } else {
                // 0L is the getLong default, so the else branch only runs once a dismissal time
                // has been stored.
                val dismissedAt = DateTime(dismissedTime, ISOChronology.getInstance())
                val date = DateTimeFormat.forPattern("dd/MM/yyyy").print(dismissedAt)
                // Formatting the instant to a day string and parsing it back gives its calendar
                // date in the default zone. Example: a dismissal at 23:50 yesterday yields
                // yesterday's date, so the button shows again today.
                DateTimeFormat.forPattern("dd/MM/yyyy").parseDateTime(date).toLocalDate() == LocalDate.now()
            }
            // A null flag counts as false, and the user must carry ADD_CREDIT_BUTTON_ENABLED among
            // its enabled features.
            val showAddCredit = isAddCreditEnabled == true && creditUser != null &&
                creditUser.enabledFeatures.contains(UserEnabledFeatures.ADD_CREDIT_BUTTON_ENABLED.value) &&
                !dismissedToday
            // The arguments are positional, so their order must match the RestaurantListUiState
            // constructor. The empty-state and add-credit values are also suppressed while
            // loading.
            RestaurantListUiState(
                allRestaurants,
                visibleList,
                activeOrders,
                cuisineList,
                availableCuisines,
                ixdeTraResponse,
                announcement,
                loading,
                refreshing,
                visibleList.isEmpty(),
                onlyHeaders && !loading,
                user != null && user.isCompanyUser,
                showAddCredit && !loading,
                userState.value?.second?.isCompanyUser == true,
                openTimeStripeEnabled,
                address,
                route,
                galneToState.filterList,
                galneToState.sortPreference,
                shopsOrAll
            )
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), RestaurantListUiState())

        // Both public flows are assigned here because they depend on flows built earlier in init.
        effects = effectsFlow
        // Wrapping adds its own five-second sharing window on top of the listState one.
        state = listState
            .map { RestaurantListState(it) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), RestaurantListState())

        // Every non-null address triggers a fetch that also updates the city. A null address
        // clears the restaurants (RestaurantListInitializer).
        RestaurantListInitializer(viewModelScope, this).initialize()
        viewModelScope.launch { handleMiniFeedDeepLink() }
        // Collects for the whole view model lifetime and only stores the latest user; nothing here
        // waits for the first value.
        viewModelScope.launch {
            userRepository.userFlow().collect { user ->
                currentUser = user
            }
        }
        // Registered after the flows are built, so the first preference change updates a flow that
        // already feeds the state.
        preferences.registerOnSharedPreferenceChangeListener(dismissedAddCreditListener)
    }

    override fun onCleared() {
        // Removes the listener registered in init before the scope is cleared.
        preferences.unregisterOnSharedPreferenceChangeListener(dismissedAddCreditListener)
        super.onCleared()
    }

    // Most branches launch on viewModelScope and return at once, so handlers run asynchronously
    // and are cancelled when the view model is cleared.
    override fun onEvent(intent: RestaurantListAction) {
        when (intent) {
            is RestaurantListAction.ObserveUser -> {
                // The lifecycle owner is handed to UserObserver along with this view model.
                val owner = intent.lifecycleOwner
                // Each ObserveUser launches another collector. All of them write to the same
                // userState.
                viewModelScope.launch { UserObserver(this@RestaurantListViewModel, owner).observe() }
            }
            RestaurantListAction.OnScreenShown -> {
                // The services are reported again on every OnScreenShown.
                viewModelScope.launch { SendServiceEventCoroutine(this@RestaurantListViewModel).run() }
            }
            RestaurantListAction.OnPullToRefresh -> refresh()
            is RestaurantListAction.OnRestaurantClicked -> {
                // Null carousel name and order type tag become empty strings before they reach the
                // click coroutine.
                val restaurant = intent.restaurant
                val fromCarousel = intent.isCarouselItem
                val carouselTitle = intent.carouselName
                val position = intent.carouselPosition
                val carouselId = intent.carouselId
                val itemPosition = intent.restaurantPosition
                val entryName = intent.orderTypeViewTag
                viewModelScope.launch {
                    OnRestaurantClickedCoroutine(
                        fromCarousel, this@RestaurantListViewModel, carouselTitle.orEmpty(), position, carouselId, itemPosition, restaurant, entryName.orEmpty()
                    ).invoke()
                }
            }
            is RestaurantListAction.OnShowAllClicked -> {
                val carousel = intent.carouselItem
                val position = intent.carouselPosition
                viewModelScope.launch { OnShowAllClickedCoroutine(this@RestaurantListViewModel, carousel, position).invoke() }
            }
            RestaurantListAction.OnSearchClicked -> emitEffect(RestaurantNavigation.NavigateToSearch)
            RestaurantListAction.OnMapClicked -> emitEffect(RestaurantNavigation.NavigateToMap)
            RestaurantListAction.OnFiltersClicked -> analyticsTracker.onFilterBoxClicked()
            RestaurantListAction.OnLoginClicked -> {
                viewModelScope.launch { OnAddCreditClickedCoroutine(this@RestaurantListViewModel).invoke() }
            }
            is RestaurantListAction.OnCuisineTypeClicked -> {
                val cuisine = intent.cuisine
                val position = intent.position
                // The "Shops" entry flips between ALL and SHOPS on each tap: ALL then SHOPS, then
                // ALL again. It returns early, so no preference filter is added or removed.
                if (cuisine.id == "Shops") {
                    toggleHandler.toggleState(false)
                    shopsOrAllFilterState.update {
                        when (it) {
                            RestaurantListShopsOrAllFilterState.ALL -> RestaurantListShopsOrAllFilterState.SHOPS
                            RestaurantListShopsOrAllFilterState.SHOPS -> RestaurantListShopsOrAllFilterState.ALL
                        }
                    }
                    analyticsTracker.onCategoryRibbonClicked(position, cuisine.id)
                    return
                }
                // Any other cuisine resets the shops view to ALL. A matching preference is removed
                // if already selected and added otherwise, so repeated taps toggle it; an id with
                // no match only resets and logs the click.
                shopsOrAllFilterState.update { RestaurantListShopsOrAllFilterState.ALL }
                val preference = cuisinePreferences.firstOrNull { it.id == cuisine.id }
                if (preference != null) {
                    if (restaurantFilters.value.filterList.contains(preference)) {
                        removePreferenceAction.applyFilter(preference, false, false)
                    } else {
                        addPreferenceAction.applyFilter(preference, false, false)
                    }
                }
                analyticsTracker.onCategoryRibbonClicked(position, cuisine.id)
            }
            is RestaurantListAction.OnIxdeTraClicked -> {
                val banner = intent.banner
                val header = banner.header
                val id = banner.id
                // The two coroutines are launched independently, so the click event and the banner
                // action have no guaranteed order.
                viewModelScope.launch { SendIxdeTraClickEventCoroutine(this@RestaurantListViewModel, header, id).invoke() }
                viewModelScope.launch { OnIxdeTraClickedCoroutine(this@RestaurantListViewModel, banner).invoke() }
            }
            is RestaurantListAction.OnActiveOrderClicked -> {
                val orderId = intent.orderId
                val orderType = intent.orderType
                // Order id and type are handed to ActiveOrderClickHandler together with this view
                // model.
                viewModelScope.launch { ActiveOrderClickHandler(this@RestaurantListViewModel, orderId, orderType).handle() }
            }
            is RestaurantListAction.OnDismissActiveOrderClicked -> {
                val orderId = intent.orderId
                viewModelScope.launch { OnDismissActiveOrderCoroutine(this@RestaurantListViewModel, orderId).invoke() }
            }
            is RestaurantListAction.AddFilter ->
                addPreferenceAction.applyFilter(intent.filter, false, intent.shouldSendEvent)
            is RestaurantListAction.RemoveFilter ->
                removePreferenceAction.applyFilter(intent.filter, false, intent.shouldSendEvent)
            is RestaurantListAction.SetSortPreference -> sortAction.applySort(intent.sortPreference, false)
            RestaurantListAction.ClearFilters -> {
                shopsOrAllFilterState.update { RestaurantListShopsOrAllFilterState.ALL }
                // The chosen filters and sort (RefreshAction resets the filter store).
                refreshAction.invoke()
            }
            // Same call that the Shops ribbon branch makes before toggling its filter.
            RestaurantListAction.OnAllCuisinesClicked -> toggleHandler.toggleState(false)
            RestaurantListAction.OnSortClicked -> searchHandler.setFlag(false)
            RestaurantListAction.OnCloseClicked -> dialogAction.showDialog(false)
            is RestaurantListAction.SetCurrentRoute -> {
                val route = intent.selectedRoute
                viewModelScope.launch {
                    // The route is set before fetching, because fetchRestaurants reads the route
                    // from routeProvider. The city is not updated on this path.
                    setCurrentRoute(route)
                    userProvider().first()?.let { fetchRestaurants(it, false) }
                }
            }
            is RestaurantListAction.LoadPreferences -> routeSelector.selectRoute(intent.selectedRoute)
            RestaurantListAction.OnFilterClicked -> analyticsTracker.onFilterBoxClicked()
            is RestaurantListAction.AddCuisineFilterById -> selectCuisine(intent.cuisineId)
            is RestaurantListAction.AddPreferenceFilterById -> selectFilter(intent.preferenceId)
            is RestaurantListAction.SetMiniFeedDeepLink -> intent.miniFeedDeepLink?.let { miniFeedHandler.open(it) }
            is RestaurantListAction.SendCarouselEvent -> {
                // The city is read when the action arrives, not when the launched coroutine sends
                // the event.
                val cityName = userAddressProvider().cityName
                val params = intent.carouselEventParams
                val event = CarouselEvent(params.eventType, cityName, params.widgetName, params.widgetIndex, params.carouselId, params.itemPosition, params.entityIds, params.entry)
                viewModelScope.launch { sendCarouselsEvent(event) }
            }
            is RestaurantListAction.OnCarouselViewed -> {
                val carousel = intent.carouselItem
                val position = intent.carouselPosition
                // An empty carousel is not tracked.
                if (carousel.restaurantList.isNotEmpty()) {
                    val carouselTitle = carousel.carouselTitle
                    // A viewed carousel is reported with its first restaurant's id and item
                    // position 0.
                    val restaurantId = carousel.restaurantList[0].id
                    val carouselId = carousel.carouselId
                    val cityName = userAddressProvider().cityName
                    val event = CarouselEvent(
                        eventType = CarouselEventType.VIEWED_CAROUSEL,
                        cityName = cityName,
                        widgetName = carouselTitle,
                        widgetIndex = position,
                        position = carouselId,
                        itemPosition = 0,
                        entityIds = restaurantId,
                    )
                    viewModelScope.launch { sendCarouselsEvent(event) }
                    // Ends onEvent after sending; an empty carousel falls through and sends
                    // nothing.
                    return
                }
            }
            is RestaurantListAction.OnCarouselScrolled -> {
                val carousel = intent.carouselItem
                val position = intent.carouselPosition
                val itemPosition = intent.visibleItemIndex
                // Out-of-range indexes send nothing. Example: with five restaurants, index 5 or -1
                // is skipped, while index 4 reports the fifth restaurant's id.
                if (itemPosition >= 0 && itemPosition < carousel.restaurantList.size) {
                    val carouselTitle = carousel.carouselTitle
                    val restaurantId = carousel.restaurantList[itemPosition].id
                    val carouselId = carousel.carouselId
                    val cityName = userAddressProvider().cityName
                    val event = CarouselEvent(
                        eventType = CarouselEventType.SWIPE_CAROUSEL,
                        cityName = cityName,
                        widgetName = carouselTitle,
                        widgetIndex = position,
                        position = carouselId,
                        itemPosition = itemPosition,
                        entityIds = restaurantId,
                    )
                    viewModelScope.launch { sendCarouselsEvent(event) }
                    return
                }
            }
            RestaurantListAction.RefreshRestaurants -> {
                viewModelScope.launch { RefreshRestaurantsCoroutine(this@RestaurantListViewModel).invoke() }
            }
            RestaurantListAction.OnRetryClicked -> {
                // A null address from userProvider means no fetch and no state change.
                viewModelScope.launch { userProvider().first()?.let { fetchRestaurants(it, false) } }
            }
            RestaurantListAction.OnBackClicked -> emitEffect(RestaurantNavigation.NavigateBack)
        }
    }

    internal fun setBottomSheetOpen(open: Boolean) {
        // Same dialog action that OnCloseClicked calls with false.
        dialogAction.showDialog(open)
    }

    // Suspends until SetCurrentRouteCoroutine finishes, which is what lets SetCurrentRoute fetch
    // only after the route is stored.
    internal suspend fun setCurrentRoute(route: SelectedRoute) {
        SetCurrentRouteCoroutine(this, route).run()
    }

    internal fun setLoading(isLoading: Boolean) {
        this.isLoading.update { isLoading }
    }

    private fun setRefreshing(refreshing: Boolean) {
        isRefreshing.update { refreshing }
    }

    // Read on every call, so passing it as a function reference makes mapping use the current
    // route.
    private fun getCurrentRoute(): SelectedRoute = routeProvider()

    // Copies the receiver into a new ArrayList before handing it to RestaurantSearchUtil.
    private fun List<Restaurant>.mapToUiRestaurants(mapper: RestaurantMapper, route: () -> SelectedRoute): List<UIRestaurant> =
        RestaurantSearchUtil.searchRestaurants(ArrayList(this), mapper, route)

    internal fun emitEffect(effect: RestaurantNavigation) {
        // tryEmit fails only when the buffer is full under a subscriber. The fallback suspends
        // until there is room, so the effect is delivered later rather than dropped.
        if (!effectsFlow.tryEmit(effect)) {
            viewModelScope.launch { effectsFlow.emit(effect) }
        }
    }

    internal fun fetchRestaurants(address: UserAddress, isUserAddressChanged: Boolean) {
        // The previous fetch is cancelled first, and the list is cleared synchronously before the
        // new request starts.
        fetchJob?.cancel()
        restaurants.update { emptyList() }
        // The city handler runs only for address changes that carry a city name; refreshes and
        // route changes pass false.
        if (isUserAddressChanged) {
            val cityName = address.cityName
            if (cityName != null) {
                cityChangeAction.handle(cityName)
            }
        }
        fetchJob = viewModelScope.launch {
            setLoading(true)
            // The route is read inside the coroutine, at fetch time, and copied to selectedRoute
            // so the UI shows the route the results belong to.
            val route = routeProvider()
            selectedRoute.value = route
            // The network call runs on the io dispatcher taken from bannerRepository; mapping and
            // state updates continue on the launching dispatcher.
            val result = withContext(bannerRepository.io) {
                restaurantFetcher.fetchRestaurants(route, address)
            }
            // Any non-success result leaves an empty list, so the screen shows its empty state
            // instead of stale results.
            if (result is Result2.Success) {
                val mapped = restaurantMapper.mapRestaurants(
                    result.data,
                    route
                )
                restaurants.update { mapped }
            } else {
                restaurants.update { emptyList() }
            }
            // Both flags are reset after either a success or a failure result, which ends the
            // pull-to-refresh spinner set by refresh().
            setLoading(false)
            setRefreshing(false)
        }
    }

    internal fun refresh() {
        viewModelScope.launch {
            // Without an address the refreshing flag is never set, so no spinner is left running.
            val address = userProvider().first() ?: return@launch
            setRefreshing(true)
            fetchRestaurants(address, false)
        }
    }

    internal fun selectCuisine(id: String) {
        // Logs the lookup result, then applies it with true in the position that AddFilter fills
        // from shouldSendEvent; ribbon clicks pass false there.
        val preference = cuisineLookup.lookupCuisine(id)
        Logger2.logValue(preference)
        if (preference != null) {
            addPreferenceAction.applyFilter(preference, false, true)
            return
        }
        Logger2.logError("Unable to parse selected preference: $id")
    }

    internal fun selectFilter(id: String) {
        // Same flow as selectCuisine, but the id is resolved through preferenceLookup; an unknown
        // id is only logged as an error.
        val preference = preferenceLookup.lookupPreference(id)
        Logger2.logValue(preference)
        if (preference != null) {
            addPreferenceAction.applyFilter(preference, false, true)
            return
        }
        Logger2.logError("Unable to parse selected preference: $id")
    }
}

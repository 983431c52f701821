package restaurantlist

import app.billing.orders.ActiveOrderRepository
import activeorders.ActiveOrdersFlowSource
import addresses.AddressRepository
import app.location.address.CurrentAddressProvider
import android.content.SharedPreferences
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.w1_2
import app.restaurants.announcement.AnnouncementFetcher
import app.restaurants.announcement.AnnouncementFlowSource
import carouselanalytics.CarouselEvent
import checkout.CheckoutRepository
import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.account.models.UserEnabledFeatures
import com.alvora.tbapp.features.filters.models.Cuisine
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.ixdetra.models.IxdeTraResponse
import com.alvora.tbapp.features.order.models.ActiveFenteNo
import com.alvora.tbapp.features.restaurants.list.announcement.network.model.SystemAnnouncementResponse
import com.alvora.tbapp.features.restaurants.list.models.RestaurantHeaderItem
import com.alvora.tbapp.features.restaurants.list.models.UIRestaurant
import com.alvora.tbapp.features.restaurants.list.network.RestaurantListResponse
import com.alvora.tbapp.features.restaurants.list.viewmodels.RestaurantListShopsOrAllFilterState
import com.alvora.tbapp.features.restaurants.menu.models.BusinessType
import com.alvora.tbapp.features.restaurants.minifeed.analytics.CarouselEventType
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import config.ConfigSource
import billing.credit.CreditAnalytics
import cuisines.CuisineAvailability
import delivery.rules.DateUtils
import app.deeplink.routing.CreditFlowSupplier
import app.deeplink.routing.MiniFeedLinkHandler
import app.deeplink.routing.RestaurantListLinkNavigator
import app.deeplink.routing.RestaurantsFlowSupplier
import diagnostics.Diagnostics
import dispatchers.CoroutineDispatchers
import featureflags.FeatureFlagProvider
import filterpreferences.CuisinePreference
import filterpreferences.FilterPreference
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import mapping.Mapper
import marketing.MarketingBannerRepository
import network.NetworkResult
import network.isSuccess
import org.joda.time.DateTime
import org.joda.time.chrono.ISOChronology
import org.joda.time.format.DateTimeFormat
import app.filters.adapters.CuisineLookup
import app.filters.adapters.FlowSource
import app.filters.adapters.ItemListProvider
import app.filters.adapters.PreferenceLookup
import app.filters.adapters.RouteSelector
import app.filters.adapters.VoidAction
import restaurants.list.analytics.RestaurantListAnalytics
import restaurantfilters.AddPreferenceAction
import restaurantfilters.CityChangeAction
import restaurantfilters.ClearPreferencesAction
import app.actions.DialogAction
import restaurantfilters.FilterStateSource
import app.actions.FlagAction
import app.actions.LoadingAction
import app.actions.LoadingStateSource
import app.actions.ProgressStateSource
import restaurantfilters.RemovePreferenceAction
import app.actions.SortAction
import app.actions.ToggleAction
import restaurantliststate.ActiveFenteNoUiModel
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
import userdata.OrderHistoryFlowSource
import userdata.UserFlowSource
import com.alvora.tbapp.features.account.modules.UserRepository

class RestaurantListViewModel(
    activeOrdersFlowSource: ActiveOrdersFlowSource,
    private val activeFenteNoMapper: Mapper<ActiveFenteNo, ActiveFenteNoUiModel>,
    private val currentRouteSupplier: CurrentRouteSupplier,
    private val setRouteAction: SetRouteAction,
    private val pendingFlowSupplier: PendingFlowSupplier,
    private val loadingAction: LoadingAction,
    private val addressRepository: AddressRepository,
    private val currentAddressProvider: CurrentAddressProvider,
    private val restaurantListSource: RestaurantListSource,
    private val dispatchers: CoroutineDispatchers,
    private val checkoutRepository: CheckoutRepository,
    private val orderHistoryFlowSource: OrderHistoryFlowSource,
    private val flowSource: FlowSource,
    private val activeOrderRepository: ActiveOrderRepository,
    private val analytics: RestaurantListAnalytics,
    private val restaurantMapper: RestaurantMapper,
    private val routeSelector: RouteSelector,
    private val voidAction: VoidAction,
    private val cuisineLookup: CuisineLookup,
    private val preferenceLookup: PreferenceLookup,
    private val linkNavigator: RestaurantListLinkNavigator,
    private val miniFeedLinkHandler: MiniFeedLinkHandler,
    private val creditFlowSupplier: CreditFlowSupplier,
    private val restaurantsFlowSupplier: RestaurantsFlowSupplier,
    private val addPreferenceAction: AddPreferenceAction,
    private val removePreferenceAction: RemovePreferenceAction,
    private val toggleAction: ToggleAction,
    private val flagAction: FlagAction,
    private val clearPreferencesAction: ClearPreferencesAction,
    private val dialogAction: DialogAction,
    private val progressStateSource: ProgressStateSource,
    private val loadingStateSource: LoadingStateSource,
    private val sortAction: SortAction,
    userFlowSource: UserFlowSource,
    private val userRepository: UserRepository,
    private val announcementFetcher: AnnouncementFetcher,
    private val announcementFlowSource: AnnouncementFlowSource,
    private val ixdeTraRepository: MarketingBannerRepository,
    private val filterStateSource: FilterStateSource,
    featureFlagProvider: FeatureFlagProvider,
    private val creditAnalytics: CreditAnalytics,
    private val cityChangeAction: CityChangeAction,
    cuisinePreferencesProvider: ItemListProvider,
    private val preferences: SharedPreferences,
) : BaseRestaurantListViewModel() {
    var fetchJob: Job? = null
    // currentUser is a plain field, not one of the combined inputs. A user change alone does not
    // recompute availableCuisines.
    var currentUser: User? = null
    var isInitialized: Boolean = false

    private val restaurants = MutableStateFlow<List<UIRestaurant>>(emptyList())
    private val marketingBanners = MutableStateFlow<IxdeTraResponse?>(null)
    private val systemAnnouncement = MutableStateFlow<SystemAnnouncementResponse?>(null)
    private val cuisines = MutableStateFlow<List<Cuisine>>(emptyList())
    private val isLoading = MutableStateFlow(true)
    // This is read once at construction, so the list stays fixed for the ViewModel's lifetime.
    private val cuisinePreferences: List<CuisinePreference> = cuisinePreferencesProvider()
    private val filterState = MutableStateFlow(GalneToState())
    private val addCreditState = MutableStateFlow<Pair<Boolean, User>?>(null)
    private val shopsOrAllFilterState = MutableStateFlow(RestaurantListShopsOrAllFilterState.ALL)
    // This is read once at construction. DismissAddCredit keeps it in step with the stored value.
    private val dismissedAddCreditTime =
        MutableStateFlow(preferences.getLong("dismissed_add_credit_button_time", 0L))
    private val isRefreshing = MutableStateFlow(false)
    private val currentAddress = MutableStateFlow<UserAddress?>(null)
    private val selectedRoute = MutableStateFlow(SelectedRoute.DELIVERY)
    // One slot of extra buffer lets tryEmit hand off an effect without suspending.
    private val effectsFlow = MutableSharedFlow<RestaurantNavigation>(extraBufferCapacity = 1)

    override val effects: SharedFlow<RestaurantNavigation>
    override val state: StateFlow<RestaurantListUiState>

    init {
        // With no timeout, the mapping stops as soon as the last collector leaves.
        val activeOrderBanners = activeOrdersFlowSource()
            .map { banners -> banners.map { activeFenteNoMapper.map(it) } }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())
        // The flag is read once. It is wrapped in a flow only so it can be combined, and nothing
        // here updates it.
        val isOpenTimeStripeEnabled = MutableStateFlow(
            featureFlagProvider.isEnabled(ConfigSource.Remote, "feature_sdfo_open_time_stripe")
        )
        // The steps run in a fixed order: the shops narrowing, then every selected filter, then
        // the sort. Each step re-maps its survivors through restaurantMapper with the route
        // current at that moment.
        val visibleRestaurants = combine(
            restaurants,
            filterStateSource.observe(false),
            shopsOrAllFilterState
        ) { list, galneToState, shopsOrAll ->
            var visible: List<UIRestaurant> = list
            when (shopsOrAll) {
                // Only grocery stores are shown under "Shops"
                RestaurantListShopsOrAllFilterState.SHOPS -> {
                    // Items that are not Restaurant are dropped here, along with every business
                    // type other than grocery store.
                    visible = visible.filterIsInstance<Restaurant>()
                        .filter { it.businessType == BusinessType.GROCERY_STORE.type }
                        .mapToUiRestaurants(restaurantMapper, ::getCurrentRoute)
                }
                RestaurantListShopsOrAllFilterState.ALL -> Unit
            }
            val filterPreferences = galneToState.preferences.filterIsInstance<FilterPreference>()
            // With no filter preferences, the list passes through unchanged.
            if (filterPreferences.isNotEmpty()) {
                // Keeps the restaurants matching every selected filter
                visible = visible.toList().filterIsInstance<Restaurant>()
                    .filter { restaurant -> filterPreferences.all { it.predicate(restaurant) } }
                    .mapToUiRestaurants(restaurantMapper, ::getCurrentRoute)
            }
            val sort = galneToState.sort
            if (sort != null) {
                val sortable = visible.toList()
                @Suppress("UNCHECKED_CAST")
                val comparator = sort.comparator as? (Restaurant, Restaurant) -> Int
                if (comparator != null) {
                    // Only the sorted path drops duplicate ids, keeping the first occurrence. It
                    // also keeps only Restaurant items, and returning here skips the plain visible
                    // result below.
                    return@combine sortable.filterIsInstance<Restaurant>()
                        .distinctBy { it.id }
                        .sortedWith(Comparator { first, second -> comparator(first, second) })
                        .mapToUiRestaurants(restaurantMapper, ::getCurrentRoute)
                }
            }
            visible
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

        // With fifteen inputs this combine takes the array form, so every value arrives untyped
        // and is cast by position. values[0] through values[14] must follow the order of the flows
        // listed above, and any insertion shifts every index after it.
        val listState = combine(
            activeOrderBanners,
            restaurants,
            marketingBanners,
            cuisines,
            isLoading,
            visibleRestaurants,
            userFlowSource(),
            systemAnnouncement,
            isRefreshing,
            currentAddress,
            selectedRoute,
            filterStateSource.observe(false),
            shopsOrAllFilterState,
            dismissedAddCreditTime,
            isOpenTimeStripeEnabled
        ) { values ->
            @Suppress("UNCHECKED_CAST")
            val activeOrders = values[0] as List<ActiveFenteNoUiModel>
            @Suppress("UNCHECKED_CAST")
            val allRestaurants = values[1] as List<UIRestaurant>
            val ixdeTraResponse = values[2] as IxdeTraResponse?
            @Suppress("UNCHECKED_CAST")
            val cuisineList = values[3] as List<Cuisine>
            val loading = values[4] as Boolean
            @Suppress("UNCHECKED_CAST")
            val visibleList = values[5] as List<UIRestaurant>
            val user = values[6] as User?
            val announcement = values[7] as SystemAnnouncementResponse?
            val refreshing = values[8] as Boolean
            val address = values[9] as UserAddress?
            val route = values[10] as SelectedRoute
            val galneToState = values[11] as GalneToState
            val shopsOrAll = values[12] as RestaurantListShopsOrAllFilterState
            val dismissedTime = values[13] as Long
            val openTimeStripeEnabled = values[14] as Boolean
            if (activeOrders.isNotEmpty()) {
                // This side effect runs on every recomputation, not only when the banners change.
                // A change in any of the fifteen inputs passes the same non-empty banner list to
                // onActiveOrdersShown again.
                viewModelScope.launch { activeOrderRepository.onActiveOrdersShown(activeOrders) }
            }
            val availableCuisines = CuisineAvailability.availableCuisines(
                allRestaurants.filterIsInstance<Restaurant>(),
                cuisineList,
                currentUser?.isCompanyUser ?: false
            )
            // all() is true on an empty list, so an empty visible list also counts as only
            // headers.
            val onlyHeaders = visibleList.all { it is RestaurantHeaderItem }
            // addCreditState is read directly rather than combined, so a change to it alone
            // produces no new state.
            val isAddCreditEnabled = addCreditState.value?.first
            val creditUser = addCreditState.value?.second
            // The add-credit button stays hidden on the day it was dismissed
            val dismissedToday = if (dismissedTime == 0L) {
                false
            } else {
                val dismissedAt = DateTime(dismissedTime, ISOChronology.getInstance())
                val date = DateTimeFormat.forPattern("dd/MM/yyyy").print(dismissedAt)
                DateUtils.isToday(DateTimeFormat.forPattern("dd/MM/yyyy").parseDateTime(date))
            }
            val showAddCredit = isAddCreditEnabled == true && creditUser != null &&
                creditUser.enabledFeatures.contains(UserEnabledFeatures.ADD_CREDIT_BUTTON_ENABLED.value) &&
                !dismissedToday
            // The arguments are positional, so their order must match the parameter order of
            // RestaurantListState.
            RestaurantListState(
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
                user != null && w1_2.d(user),
                showAddCredit && !loading,
                addCreditState.value?.second?.isCompanyUser == true,
                openTimeStripeEnabled,
                address,
                route,
                galneToState.preferences,
                galneToState.sort,
                shopsOrAll
            )
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), RestaurantListState())

        // Both properties are declared without initializers, so they must be assigned here.
        effects = effectsFlow
        state = listState
            .map { RestaurantListUiState(it) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), RestaurantListUiState())

        viewModelScope.launch {
            // Every non-null address triggers a fetch that also updates the city. A null address
            // clears currentAddress but keeps the restaurants already loaded.
            addressRepository.observeAddress().collect { address ->
                currentAddress.value = address
                if (address != null) {
                    fetchRestaurants(address, true)
                }
            }
        }
        viewModelScope.launch {
            userRepository.observeUser().collect { user ->
                currentUser = user
            }
        }
    }

    override fun onEvent(intent: RestaurantListAction) {
        when (intent) {
            is RestaurantListAction.Start -> {
                val owner = intent.owner
                // Each Start launches another collector. All of them write to the same
                // systemAnnouncement.
                viewModelScope.launch {
                    announcementFlowSource.observe(owner).collect { systemAnnouncement.value = it }
                }
            }
            RestaurantListAction.Resume -> {
                // The banners are fetched again on every Resume.
                viewModelScope.launch { marketingBanners.value = ixdeTraRepository.fetchBanners() }
            }
            RestaurantListAction.Refresh -> refresh()
            is RestaurantListAction.RestaurantClicked -> {
                val restaurant = intent.restaurant
                val fromCarousel = intent.fromCarousel
                val carouselTitle = intent.carouselTitle
                val position = intent.position
                val carouselId = intent.carouselId
                val itemPosition = intent.itemPosition
                val entryName = intent.entryName
                viewModelScope.launch {
                    analytics.trackRestaurantClicked(
                        fromCarousel, carouselTitle, position, carouselId, itemPosition, restaurant, entryName
                    )
                }
            }
            is RestaurantListAction.CarouselClicked -> {
                val carousel = intent.carousel
                val position = intent.position
                viewModelScope.launch { analytics.trackCarouselClicked(carousel, position) }
            }
            RestaurantListAction.SearchClicked -> emitEffect(RestaurantNavigation.OpenSearch)
            RestaurantListAction.AddressClicked -> emitEffect(RestaurantNavigation.OpenAddresses)
            RestaurantListAction.FiltersClicked -> emitEffect(RestaurantNavigation.OpenFilters)
            RestaurantListAction.AddCreditClicked -> {
                viewModelScope.launch { creditAnalytics.trackAddCreditClicked() }
            }
            is RestaurantListAction.CuisineClicked -> {
                val cuisine = intent.cuisine
                val position = intent.position
                // "Shops" is not a cuisine preference: it flips between SHOPS and ALL and returns
                // before any preference changes.
                if (cuisine.id == "Shops") {
                    toggleAction.update(false)
                    shopsOrAllFilterState.update {
                        when (it) {
                            RestaurantListShopsOrAllFilterState.ALL -> RestaurantListShopsOrAllFilterState.SHOPS
                            RestaurantListShopsOrAllFilterState.SHOPS -> RestaurantListShopsOrAllFilterState.ALL
                        }
                    }
                    analytics.trackCuisineClicked(position, cuisine.id)
                    return
                }
                // Choosing a real cuisine always returns to ALL.
                shopsOrAllFilterState.update { RestaurantListShopsOrAllFilterState.ALL }
                // A cuisine id without a matching preference is only tracked.
                val preference = cuisinePreferences.firstOrNull { it.id == cuisine.id }
                if (preference != null) {
                    if (filterState.value.preferences.contains(preference)) {
                        removePreferenceAction.remove(preference, false, false)
                    } else {
                        addPreferenceAction.add(preference, false, false)
                    }
                }
                analytics.trackCuisineClicked(position, cuisine.id)
            }
            is RestaurantListAction.IxdeTraClicked -> {
                val banner = intent.banner
                val header = banner.header
                val id = banner.id
                viewModelScope.launch { analytics.trackIxdeTraClicked(header, id) }
                // Navigation runs in its own coroutine, so it does not wait for the analytics
                // call.
                viewModelScope.launch { linkNavigator.open(banner) }
            }
            is RestaurantListAction.ActiveOrderClicked -> {
                val orderId = intent.orderId
                val orderType = intent.orderType
                viewModelScope.launch { activeOrderRepository.open(orderId, orderType) }
            }
            is RestaurantListAction.ActiveOrderDismissed -> {
                val orderId = intent.orderId
                viewModelScope.launch { activeOrderRepository.dismiss(orderId) }
            }
            is RestaurantListAction.AddPreference ->
                addPreferenceAction.add(intent.preference, false, intent.fromUser)
            is RestaurantListAction.RemovePreference ->
                removePreferenceAction.remove(intent.preference, false, intent.fromUser)
            is RestaurantListAction.SortSelected -> sortAction.select(intent.sort, false)
            RestaurantListAction.ClearFilters -> {
                shopsOrAllFilterState.update { RestaurantListShopsOrAllFilterState.ALL }
                clearPreferencesAction()
            }
            RestaurantListAction.DismissToggle -> toggleAction.update(false)
            RestaurantListAction.DismissFlag -> flagAction.update(false)
            RestaurantListAction.DismissDialog -> dialogAction.update(false)
            is RestaurantListAction.RouteSelected -> {
                val route = intent.route
                viewModelScope.launch {
                    // The route is set before fetching, because fetchRestaurants reads the route
                    // from currentRouteSupplier. The city is not updated on this path.
                    setRouteAction.update(route)
                    currentAddressProvider()?.let { fetchRestaurants(it, false) }
                }
            }
            is RestaurantListAction.RouteChanged -> routeSelector.select(intent.route)
            RestaurantListAction.TriggerAction -> voidAction()
            is RestaurantListAction.SelectCuisine -> selectCuisine(intent.id)
            is RestaurantListAction.SelectFilter -> selectFilter(intent.id)
            is RestaurantListAction.MiniFeedLinkReceived -> miniFeedLinkHandler.handle(intent.link)
            is RestaurantListAction.CarouselEventTracked -> {
                val cityName = currentAddressProvider()?.cityName
                // The event is stamped with the current city, which is null when there is no
                // address.
                val event = intent.event.copy(cityName = cityName)
                viewModelScope.launch { analytics.trackCarouselEvent(event) }
            }
            is RestaurantListAction.CarouselViewed -> {
                val carousel = intent.carousel
                val position = intent.position
                // An empty carousel is not tracked. The first item must be a Restaurant, or the
                // cast throws.
                if (carousel.restaurantList.isNotEmpty()) {
                    val carouselTitle = carousel.carouselTitle
                    val restaurantId = (carousel.restaurantList[0] as Restaurant).id
                    val carouselId = carousel.carouselId
                    val cityName = currentAddressProvider()?.cityName
                    val event = CarouselEvent(
                        eventType = CarouselEventType.VIEWED_CAROUSEL,
                        cityName = cityName,
                        carouselTitle = carouselTitle,
                        position = position,
                        carouselId = carouselId,
                        itemPosition = 0,
                        restaurantId = restaurantId,
                    )
                    viewModelScope.launch { analytics.trackCarouselEvent(event) }
                    return
                }
            }
            is RestaurantListAction.CarouselSwiped -> {
                val carousel = intent.carousel
                val position = intent.position
                val itemPosition = intent.itemPosition
                // An out-of-range itemPosition, including a negative one, is ignored.
                if (itemPosition >= 0 && itemPosition < carousel.restaurantList.size) {
                    val carouselTitle = carousel.carouselTitle
                    val restaurantId = (carousel.restaurantList[itemPosition] as Restaurant).id
                    val carouselId = carousel.carouselId
                    val cityName = currentAddressProvider()?.cityName
                    val event = CarouselEvent(
                        eventType = CarouselEventType.SWIPE_CAROUSEL,
                        cityName = cityName,
                        carouselTitle = carouselTitle,
                        position = position,
                        carouselId = carouselId,
                        itemPosition = itemPosition,
                        restaurantId = restaurantId,
                    )
                    viewModelScope.launch { analytics.trackCarouselEvent(event) }
                    return
                }
            }
            RestaurantListAction.ScreenViewed -> analytics.trackScreenViewed()
            RestaurantListAction.Retry -> {
                viewModelScope.launch { currentAddressProvider()?.let { fetchRestaurants(it, false) } }
            }
            RestaurantListAction.DismissAddCredit -> {
                val currentTimeMillis = System.currentTimeMillis()
                val editor = preferences.edit()
                editor.putLong("dismissed_add_credit_button_time", currentTimeMillis)
                // commit writes synchronously. The stored time is what the next ViewModel reads
                // when it is constructed.
                editor.commit()
                dismissedAddCreditTime.update { currentTimeMillis }
            }
        }
    }

    private fun setLoading(loading: Boolean) {
        isLoading.update { loading }
    }

    private fun setRefreshing(refreshing: Boolean) {
        isRefreshing.update { refreshing }
    }

    private fun getCurrentRoute(): SelectedRoute = currentRouteSupplier()

    internal fun emitEffect(effect: RestaurantNavigation) {
        // tryEmit uses the single buffer slot. When that slot is full and collectors are behind,
        // the effect is emitted from a coroutine that suspends instead. With no collector the
        // effect is dropped, because nothing is replayed.
        if (!effectsFlow.tryEmit(effect)) {
            viewModelScope.launch { effectsFlow.emit(effect) }
        }
    }

    // The previous fetch is cancelled and the list is cleared before the new fetch starts. Only
    // the latest fetch writes restaurants, and the screen shows an empty list until the result
    // arrives.
    private fun fetchRestaurants(address: UserAddress, shouldUpdateCity: Boolean) {
        fetchJob?.cancel()
        restaurants.update { emptyList() }
        if (shouldUpdateCity) {
            val cityName = address.cityName
            if (cityName != null) {
                cityChangeAction.update(cityName)
            }
        }
        fetchJob = viewModelScope.launch {
            setLoading(true)
            // The route is read when the fetch starts and published to selectedRoute, so the
            // state's route matches the data being loaded.
            val route = currentRouteSupplier()
            selectedRoute.value = route
            // Only the request runs on the io dispatcher. Mapping and the flow updates run back on
            // viewModelScope's dispatcher.
            val result = withContext(dispatchers.io) {
                restaurantListSource.getRestaurants(route, address)
            }
            if (result.isSuccess()) {
                val mapped = restaurantMapper.map(
                    (result as NetworkResult.Success<RestaurantListResponse>).data,
                    route
                )
                restaurants.update { mapped }
            } else {
                // A failed request leaves an empty list. Loading and refreshing are cleared on
                // both paths.
                restaurants.update { emptyList() }
            }
            setLoading(false)
            setRefreshing(false)
        }
    }

    private fun refresh() {
        viewModelScope.launch {
            // Without an address, nothing happens and the refreshing flag is never set.
            val address = currentAddressProvider() ?: return@launch
            setRefreshing(true)
            fetchRestaurants(address, false)
        }
    }

    private fun selectCuisine(id: String) {
        val preference = cuisineLookup.find(id)
        // The result is recorded even when it is null.
        Diagnostics.record(preference)
        if (preference != null) {
            addPreferenceAction.add(preference, false, true)
            return
        }
        Logger.log("Unable to parse selected preference: $id")
    }

    private fun selectFilter(id: String) {
        val preference = preferenceLookup.find(id)
        Diagnostics.record(preference)
        if (preference != null) {
            addPreferenceAction.add(preference, false, true)
            return
        }
        Logger.log("Unable to parse selected preference: $id")
    }
}

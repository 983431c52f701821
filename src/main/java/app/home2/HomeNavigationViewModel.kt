/*
 * Runs the home screen's state. Collectors started at construction copy spotlight, app-update,
 * login, credit and notification values into this class's own flows. initialize(locationHelper)
 * fetches cuisines and then, in parallel, resolves an address from the device location, logs the
 * user in from a stored token and refreshes the user. The location check and the user load each
 * set a state flow, and isFetchingFlow and deepLinkFlushFlow are built from both, so the screen
 * can tell when both have ended. The argument-less initialize() is a separate call that starts the
 * error, spotlight-fetch, credit-link and card-link collectors.
 */
package app.home2

import android.content.SharedPreferences
import android.location.Location
import androidx.core.content.edit
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alvora.network.models.ErrorResponse
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseAppParams
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseEventName
import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.account.modules.UserDataSource
import com.alvora.tbapp.features.deeplink.models.AccountDeepLink
import com.alvora.tbapp.features.deeplink.models.LinkCreditCardDeepLink
import com.alvora.tbapp.features.deeplink.models.MiniFeedDeepLink
import com.alvora.tbapp.features.deeplink.models.MobilePaymentsDeepLink
import com.alvora.tbapp.features.deeplink.models.OrderSuccessDeepLink
import com.alvora.tbapp.features.deeplink.models.RestaurantListDeepLink
import com.alvora.tbapp.features.deeplink.models.AlvoRaCreditDeepLink
import com.alvora.tbapp.features.home.compose.HomeNavigationBottomNavigationBarType
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentMoneyCard
import com.alvora.tbapp.features.registration.login.models.UserIdLoginBody
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import app.account.AccountRepository
import app.account.UserTokenProvider
import app.cashier.CashierSpotlightProvider
import app.cashier.CashierSpotlightSetter
import app.cashier.MoneyCardsSupplier
import app.credit.CreditSpotlightProvider
import app.deeplink.routing.CreditCardLinkHandler
import app.deeplink.routing.MiniFeedLinkHandler
import app.deeplink.routing.MobilePaymentsLinkHandler
import app.deeplink.routing.RestaurantListLinkHandler
import app.deeplink.routing.AlvoRaCreditLinkHandler
import app.deeplink.routing.OrdersFlowSupplier
import app.flowstate.Event
import app.home2.model.HomeNavigationItem
import app.home2.model.NavigationItemsProvider
import app.home2.model.ViewModelEvents
import app.home2.navigation.HomeNavigator
import app.homeconfig.HomeConfigFlowProvider
import app.homeconfig.HomeConfigSupplier
import app.lifecycle.CrashReporter
import app.location.model.LocationResult
import address.repository.AddressRepository
import app.location.usecases.CurrentLocationAddressProvider
import app.location.usecases.LocationAddressResolvedSetter
import app.location.usecases.LocationEnabledFlowProvider
import app.location.usecases.LocationEnabledSetter
import app.location.helper.LocationHelper
import app.location.usecases.SelectedAddressSetter
import app.location.usecases.SelectedAddressSupplier
import app.login2.LoginHandler
import app.preferences2.CuisinesSource
import route.usecases.CurrentRouteSupplier
import route.usecases.SetRouteAction
import route.usecases.SetOrderRouteAction
import app.search.SearchNavigator
import app.session.DineInSpotlightProvider
import app.session.IsCashierEnabledSupplier
import app.session.IsCreditEnabledSupplier
import app.session.IsDineInEnabledSupplier
import app.session.IsUserLoggedInFlow
import app.session.UserLoggedInStateSetter
import app.session.UserPropertiesUpdater
import app.session.UserRefresher
import app.session.UserSessionCleaner
import app.tracking.AnalyticsDispatcher
import analytics2.TrackerType
import analytics2.AnalyticsEvent
import app.tracking.UserAnalyticsUpdater
import app.update.AppUpdateChecker
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.combine
import mobilepayment.repository.MobilePaymentRepository
import com.alvora.tbapp.features.account.modules.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.StateFlow
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import app.galneto.AppEvent
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.io.IOException
import app.credit2.AlvoraCreditSpotlight
import kotlinx.coroutines.cancel
import app.account.CardsRepository
import app.order.presenter.ActiveOrderBannersPresenter

/**
 * Three of the enabled-state suppliers are plain parameters, used only to build their flows once
 * at construction. GalneToHandler members that are not overridden here are forwarded to
 * galneToExtraNavigator, the same object whose destinationFlow is collected in initialize().
 */
class HomeNavigationViewModel(
    private val isUserLoggedInFlow: IsUserLoggedInFlow,
    private val userSessionCleaner: UserSessionCleaner,
    private val preferencesRepository: CuisinesSource,
    private val userAnalyticsUpdater: UserAnalyticsUpdater,
    private val addressRepository: AddressRepository,
    private val currentLocationAddressProvider: CurrentLocationAddressProvider,
    private val locationAddressResolvedSetter: LocationAddressResolvedSetter,
    private val homeConfigFlowProvider: HomeConfigFlowProvider,
    private val navigationItemsProvider: NavigationItemsProvider,
    private val selectedAddressSupplier: SelectedAddressSupplier,
    private val selectedAddressSetter: SelectedAddressSetter,
    private val locationEnabledSetter: LocationEnabledSetter,
    private val currentRouteSupplier: CurrentRouteSupplier,
    private val locationEnabledFlowProvider: LocationEnabledFlowProvider,
    private val miniFeedLinkHandler: MiniFeedLinkHandler,
    private val restaurantListLinkHandler: RestaurantListLinkHandler,
    private val mobilePaymentsLinkHandler: MobilePaymentsLinkHandler,
    private val appUpdateChecker: AppUpdateChecker,
    private val creditCardLinkHandler: CreditCardLinkHandler,
    private val alvoRaCreditLinkHandler: AlvoRaCreditLinkHandler,
    isDineInEnabledSupplier: IsDineInEnabledSupplier,
    isCashierEnabledSupplier: IsCashierEnabledSupplier,
    isCreditEnabledSupplier: IsCreditEnabledSupplier,
    private val userLoggedInStateSetter: UserLoggedInStateSetter,
    private val cashierSpotlightProvider: CashierSpotlightProvider,
    private val cashierSpotlightSetter: CashierSpotlightSetter,
    private val dineInSpotlightProvider: DineInSpotlightProvider,
    private val moneyCardsSupplier: MoneyCardsSupplier,
    private val creditSpotlightProvider: CreditSpotlightProvider,
    private val userPropertiesUpdater: UserPropertiesUpdater,
    private val userRefresher: UserRefresher,
    private val accountRepository: AccountRepository,
    private val loginHandler: LoginHandler,
    private val userTokenProvider: UserTokenProvider,
    private val accountModule: UserDataSource,
    private val searchNavigator: SearchNavigator,
    private val homeNavigator: HomeNavigator,
    private val sharedPreferences: SharedPreferences,
    private val homeConfigSupplier: HomeConfigSupplier,
    private val galneToExtraNavigator: GalneToExtraNavigator,
    private val repository: HomeRepository,
    private val mobilePaymentRepository: MobilePaymentRepository,
    private val userRepository: UserRepository,
    private val observeErrors: ObserveErrorsUseCase,
    private val errorRepository: ErrorRepository,
    private val getAlvoRaCreditDeepLink: GetAlvoRaCreditDeepLinkUseCase,
    private val deepLinkRepository: DeepLinkRepository,
    private val getCreditEnabled: GetCreditEnabledUseCase,
    private val getShouldShowNotifications: GetShouldShowNotificationsUseCase,
    private val getCreditSpotlight: GetCreditSpotlightUseCase,
    private val getShouldClearGalneTo: GetShouldClearGalneToUseCase,
    private val cardsRepository: CardsRepository,
    private val activeOrderBanners: ActiveOrderBannersPresenter,
    private val setRouteAction: SetRouteAction,
    private val setOrderRouteAction: SetOrderRouteAction,
    private val linkCreditCardFlow: OrdersFlowSupplier,
) : HomeNavigationViewModelBase(), GalneToHandler by galneToExtraNavigator {

    // Stays null until initialize(locationHelper) stores it. navigateToLocationEnabled returns
    // early while it is null, so setIsLocationEnabled(true) called before initialize only stores
    // the flag.
    private var locationHelper: LocationHelper? = null

    // Cleared by initialize and onUserLoaded. It is set true only when an address is found before
    // the user load has ended, so the bar stays on until the login path finishes.
    private val _isFetchingFlow = MutableStateFlow(false)
    override val isFetchingFlow = _isFetchingFlow

    // Has no replay and no buffer, so emit suspends until current subscribers take the event, and
    // an event emitted while nobody collects is lost.
    private val _homeNavigationEventFlow = MutableSharedFlow<ViewModelEvents>()
    override val homeNavigationEventFlow = _homeNavigationEventFlow

    // Seeded with the route current at construction; selectRoute later posts events that are
    // already marked handled.
    override val selectedRouteLiveData = MutableLiveData(Event(currentRouteSupplier()))

    private val _isLocationCheckedFlow = MutableStateFlow(false)
    override val isLocationCheckedFlow = _isLocationCheckedFlow

    // Starts from the supplier's current config and is overwritten by observeHomeConfig, which
    // runs only for a user who reaches the last branch of handleUserRequiredActions.
    override val homeConfigFlow = MutableStateFlow(homeConfigSupplier())

    // Becomes true after every login attempt, including a missing token and a failed login,
    // because onUserLoaded sets it whether or not a user came back.
    private val _isUserLoadedFlow = MutableStateFlow(false)
    override val isUserLoadedFlow = _isUserLoadedFlow

    private val _selectedNavBarItemFlow = MutableSharedFlow<HomeNavigationBottomNavigationBarType>()
    override val selectedNavBarItemFlow = _selectedNavBarItemFlow

    // These three flows are obtained once, when the view model is built, and are not re-read
    // later.
    override val isCashierEnabledFlow = isCashierEnabledSupplier.get()
    override val isCreditEnabledFlow = isCreditEnabledSupplier()
    override val isDineInEnabledFlow = isDineInEnabledSupplier()

    private val _cashierSpotlightFlow = MutableSharedFlow<Boolean>()
    override val cashierSpotlightFlow = _cashierSpotlightFlow

    private val _creditSpotlightFlow = MutableSharedFlow<Boolean>()
    override val creditSpotlightFlow = _creditSpotlightFlow

    private val _dineInSpotlightFlow = MutableSharedFlow<Boolean>()
    override val dineInSpotlightFlow = _dineInSpotlightFlow

    /** True when the home should open the cashier-code tab. */
    val shouldNavigateToCashier = MutableSharedFlow<Boolean>()

    private val _appUpdateFlow = MutableSharedFlow<Boolean>()
    override val appUpdateFlow = _appUpdateFlow

    // With one extra slot and DROP_OLDEST, emit never suspends. If a slow collector has not yet
    // taken a queued true and false is emitted after it, the true is dropped and the collector
    // sees only false.
    private val _networkErrorFlow = MutableSharedFlow<Boolean>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    override val networkErrorFlow = _networkErrorFlow

    // Holds the last value passed to handleLocationResult, and is null until that is first called.
    private val _locationResultFlow = MutableStateFlow<LocationResult?>(null)
    override val locationResultFlow = _locationResultFlow

    // Until the first network error the network counts as available.
    override val networkAvailableFlow: Flow<Boolean> = _networkErrorFlow.map { !it }.onStart { emit(true) }

    /** True once the location is checked and the user is loaded: pending deep links can be handled. */
    val deepLinkFlushFlow: Flow<Boolean> = combine(_isLocationCheckedFlow, _isUserLoadedFlow) { checked, loaded -> checked && loaded }

    // Each collector runs in its own child coroutine, so a provider that never completes does not
    // hold back the others. All five run until viewModelScope is cancelled. The spotlight and
    // update flows have no replay, so a value emitted before the screen subscribes is not seen by
    // it.
    init {
        viewModelScope.launch {
            launch {
                cashierSpotlightProvider().collect { _cashierSpotlightFlow.emit(it) }
            }
            launch {
                creditSpotlightProvider().collect { _creditSpotlightFlow.emit(it) }
            }
            launch {
                dineInSpotlightProvider().collect { _dineInSpotlightFlow.emit(it) }
            }
            launch {
                appUpdateChecker().collect { _appUpdateFlow.emit(it) }
            }
            launch {
                // Keeps the stored logged-in state in step with every value of the login flow,
                // including ones produced after a sign-out.
                isUserLoggedInFlow().collect { userLoggedInStateSetter.set(it) }
            }
        }
    }

    override fun openMenu() {
        homeNavigator.openMenu()
    }

    override fun openSearch() {
        searchNavigator.openSearch()
    }

    override fun refreshHome() {
        homeNavigator.refreshHome()
    }

    // Both branches store false under the cashier spotlight key. Only a false argument also passes
    // false to cashierSpotlightSetter, and that happens inside a coroutine after the preference
    // edit. The core-ktx edit block applies the change without committing it synchronously.
    override fun setCashierSpotlightSeen(it: Boolean) {
        if (it) {
            sharedPreferences.edit {
                putBoolean(PREF_SHOW_CASHIER_MODE_SPOTLIGHT, false)
            }
        } else {
            viewModelScope.launch {
                sharedPreferences.edit {
                    putBoolean(PREF_SHOW_CASHIER_MODE_SPOTLIGHT, false)
                }
                cashierSpotlightSetter.set(false)
            }
        }
    }

    override fun selectRoute(currentRoute: SelectedRoute) {
        // The route is set at once, as the route sheet sets it (selectedRoute reads it right after),
        // and posted without being delivered as a new event.
        viewModelScope.launch {
            // Both actions get the same route inside one coroutine, and the order route is set
            // only after the first action returns.
            setRouteAction.run(currentRoute)
            setOrderRouteAction.run(currentRoute)
        }
        val event = Event(currentRoute)
        event.handled = true
        selectedRouteLiveData.postValue(event)
    }

    // As in setCashierSpotlightSeen, the stored flag becomes false either way. The false branch
    // emits false straight on the local flow and does not update dineInSpotlightProvider, so a
    // later value from that provider can still emit true.
    override fun setDineInSpotlightSeen(shouldShow: Boolean) {
        if (shouldShow) {
            sharedPreferences.edit {
                putBoolean(PREF_DID_DINE_IN_SPOTLIGHT_DISPLAY, false)
            }
        } else {
            viewModelScope.launch {
                sharedPreferences.edit {
                    putBoolean(PREF_DID_DINE_IN_SPOTLIGHT_DISPLAY, false)
                }
                _dineInSpotlightFlow.emit(false)
            }
        }
    }

    // The flag is stored first. Only when the location is turned on is address resolution rerun;
    // turning it off leaves the selected address as it is.
    override fun setIsLocationEnabled(isEnabled: Boolean) {
        viewModelScope.launch {
            locationEnabledSetter.set(isEnabled)
            if (isEnabled) {
                navigateToLocationEnabled()
            }
        }
    }

    // A null link is ignored. A non-null one goes straight to its handler whether or not a user is
    // logged in, unlike account and order-success links, which wait for login.
    override fun handleCreditCardDeepLink(deepLink: LinkCreditCardDeepLink?) {
        deepLink?.let(creditCardLinkHandler::open)
    }

    override fun handleMiniFeedDeepLink(deepLink: MiniFeedDeepLink?) {
        deepLink?.let(miniFeedLinkHandler::open)
    }

    override fun handleMobilePaymentsDeepLink(deepLink: MobilePaymentsDeepLink?) {
        deepLink?.let(mobilePaymentsLinkHandler::open)
    }

    override fun handleRestaurantListDeepLink(deepLink: RestaurantListDeepLink?) {
        deepLink?.let(restaurantListLinkHandler::open)
    }

    // Only the cashier spotlight is hidden, and no preference is written, so the stored flag is
    // unchanged.
    override fun dismissDialogs() {
        viewModelScope.launch {
            _cashierSpotlightFlow.emit(false)
        }
    }

    // Runs in the background, so the caller does not wait for the user properties to be sent.
    override fun onCreateOrder() {
        viewModelScope.launch {
            userPropertiesUpdater.update()
        }
    }

    override fun handleLocationResult(result: LocationResult?) {
        _locationResultFlow.update { result }
    }

    // Because the error flow is buffered with DROP_OLDEST, this emit and the one in
    // showNetworkError never suspend.
    override fun hideNetworkError() {
        viewModelScope.launch {
            _networkErrorFlow.emit(false)
        }
    }

    // Shares the flow that appUpdateChecker feeds, so the most recent emission from either source
    // decides whether the dialog shows.
    override fun setShowUpdateDialog(showDialog: Boolean) {
        viewModelScope.launch {
            _appUpdateFlow.emit(showDialog)
        }
    }

    override fun selectTab(type: HomeNavigationBottomNavigationBarType) = updateNavBarSelectedItem(type)

    override fun onDiscoverTabSelected() = Unit

    // Opening a tab means its spotlight has been seen.
    override fun onDineInTabSelected() = setDineInSpotlightSeen(false)

    override fun onCashierTabSelected() = dismissDialogs()

    // Holds the dine-in tab's last measured bounds in root coordinates, and is null until the tab
    // is first laid out.
    private val dineInTabBounds = MutableStateFlow<Rect?>(null)

    override fun onDineInTabPositioned(coordinates: LayoutCoordinates) {
        dineInTabBounds.value = coordinates.boundsInRoot()
    }

    // Returns the same state flow that onDineInTabPositioned writes, so its value is the dine-in
    // tab's bounds, or null before that tab has been positioned.
    override fun getCreditSpotlightFlow(): StateFlow<Rect?> = dineInTabBounds

    override fun showNetworkError() {
        viewModelScope.launch {
            _networkErrorFlow.emit(true)
        }
    }

    // Logout and session clearing are sibling coroutines with no order between them. By structured
    // concurrency, a failure in one cancels the other and the parent.
    override fun signOutUser() {
        viewModelScope.launch {
            launch { accountRepository.logout() }
            launch { userSessionCleaner.clear() }
        }
    }

    // The shared flow has no buffer, so this coroutine waits until subscribers take the value, and
    // a value emitted with no subscriber is lost.
    override fun updateNavBarSelectedItem(selectedBottomNavigationBarType: HomeNavigationBottomNavigationBarType) {
        viewModelScope.launch {
            _selectedNavBarItemFlow.emit(selectedBottomNavigationBarType)
        }
    }

    // Read from the supplier on every access. Neither this nor selectedRoute is cached.
    override val currentAddress: UserAddress?
        get() = selectedAddressSupplier()

    override val selectedRoute: SelectedRoute
        get() = currentRouteSupplier()

    override fun getMoneyCards(): List<MobilePaymentMoneyCard> = moneyCardsSupplier()

    override fun getNavigationItems(selectedRoute: SelectedRoute): List<HomeNavigationItem> =
        navigationItemsProvider.getItems(selectedRoute)

    // Account and order-success links go through the login gate in handleLoggedInUserDeepLink and
    // are sent as ViewModelEvents.
    override fun handleAccountDeepLink(deepLink: AccountDeepLink?) {
        handleLoggedInUserDeepLink(ViewModelEvents.OnAccountDeepLinkClicked(deepLink))
    }

    override fun handleOrderSuccessDeepLink(deepLink: OrderSuccessDeepLink?) {
        handleLoggedInUserDeepLink(ViewModelEvents.OnOrderSuccessDeepDeepLinkClicked(deepLink))
    }

    override fun handleCreditDeepLink(deepLink: AlvoRaCreditDeepLink?) {
        deepLink?.let(alvoRaCreditLinkHandler::open)
    }

    // The helper is stored before anything is launched, because navigateToLocationEnabled reads
    // it. Cuisines are fetched and read in order, and only after both return do the location,
    // login and refresh jobs start side by side.
    override fun initialize(locationHelper: LocationHelper) {
        this.locationHelper = locationHelper
        _isFetchingFlow.update { false }
        viewModelScope.launch {
            preferencesRepository.fetchCuisines()
            preferencesRepository.getCuisines()
            launch { navigateToLocationEnabled() }
            launch { loginUser() }
            launch { userRefresher.refresh() }
        }
    }

    // The collection does not stop after the first match. Each true value from the login flow
    // sends the same event again, a false value sends nothing, and the collector lives until
    // viewModelScope is cancelled.
    fun handleLoggedInUserDeepLink(event: ViewModelEvents) {
        viewModelScope.launch {
            isUserLoggedInFlow().collect { isLoggedIn ->
                if (isLoggedIn) {
                    updateHomeNavigationEvent(event)
                }
            }
        }
    }

    // The screen's own events (order to review, ready, ...), as the activity's observer takes them.
    private val _navigationEvents = MutableSharedFlow<AppEvent>()

    // Returns the no-replay flow itself, so a collector sees only events emitted after it
    // subscribes.
    internal fun navigationEvents(): Flow<AppEvent> = _navigationEvents

    // Chosen by overload on the argument type: AppEvent values go to navigationEvents, and
    // ViewModelEvents values go to homeNavigationEventFlow through the other overload.
    internal fun updateHomeNavigationEvent(event: AppEvent) {
        viewModelScope.launch {
            _navigationEvents.emit(event)
        }
    }

    fun updateHomeNavigationEvent(event: ViewModelEvents) {
        viewModelScope.launch {
            _homeNavigationEventFlow.emit(event)
        }
    }

    /**
     * Reads the device location and picks the address to use: the already selected one,
     * or one resolved from the location.
     */
    private suspend fun navigateToLocationEnabled() {
        try {
            // Without a helper the method returns before isLocationCheckedFlow is set, so
            // deepLinkFlushFlow stays false.
            val helper = locationHelper ?: return
            var isLocationEnabled = false
            // Without location permission the enabled flow is never queried and the location
            // counts as off. An empty enabled flow gives null, which also leaves it off.
            if (helper.hasLocationPermissions()) {
                val enabled = locationEnabledFlowProvider.getFlow(helper).firstOrNull()
                if (enabled != null) {
                    isLocationEnabled = enabled
                }
            }
            // The location address is asked for even when location is off, with false passed in,
            // and may come back null.
            val locationAddress = currentLocationAddressProvider.getAddress(isLocationEnabled).firstOrNull()
            // An already selected address always wins. For example, a user with a saved selection
            // keeps it even when standing near a different saved address, and resolveAddress runs
            // only when nothing is selected.
            val address = selectedAddressSupplier() ?: resolveAddress(locationAddress)
            if (address != null) {
                selectedAddressSetter.set(address)
            }
            // Set true whether or not an address was found. An exception thrown before this line
            // leaves it false.
            _isLocationCheckedFlow.update { true }
            // The tracked status follows the location address, not the chosen one. A selected
            // address combined with a null location address still reports FAILED.
            trackLocationFound(locationAddress)
            if (address != null) {
                // The bar waits for the user's load (onUserLoaded), unless it has already ended.
                _isFetchingFlow.update { !_isUserLoadedFlow.value }
                updateHomeNavigationEvent(ViewModelEvents.LocationAddressFound)
            } else {
                updateHomeNavigationEvent(ViewModelEvents.LocationAddressNotFound)
            }
        } catch (e: IOException) {
            CrashReporter.report("Network", e)
            trackLocationFound(null)
            updateHomeNavigationEvent(ViewModelEvents.NetworkError)
        } catch (e: Exception) {
            trackLocationFound(null)
            CrashReporter.report(null, e)
            updateHomeNavigationEvent(ViewModelEvents.LocationError)
        }
    }

    private suspend fun loginUser() {
        // With no stored token, local user data is cleared, the load is marked finished with no
        // user, and the user is set as logged out, all without a network call.
        if (userTokenProvider.getToken() == null) {
            accountModule.clearUserData()
            onUserLoaded(null)
            userLoggedInStateSetter.set(false)
            return
        }
        val user = try {
            loginHandler.login(UserIdLoginBody())
        } catch (e: IOException) {
            CrashReporter.report("Network", e)
            updateHomeNavigationEvent(ViewModelEvents.NetworkError)
            onUserLoaded(null)
            return
        } catch (e: ErrorResponse) {
            CrashReporter.report(null, e)
            updateHomeNavigationEvent(ViewModelEvents.GeneralError(e.description))
            onUserLoaded(null)
            return
        }
        // The user is stored first, then its cards, and only then does onUserLoaded start banners
        // and required-action checks for that user.
        accountModule.updateUser(user, true)
        // The fresh user carries its money cards but not their state (@JsonIgnore), as at login.
        cardsRepository.save(user, user.moneyCards)
        onUserLoaded(user)
    }

    // Launched so that callers need not suspend. Both flags change in the same coroutine, and a
    // null user changes only the flags.
    private fun onUserLoaded(user: User?) {
        viewModelScope.launch {
            _isUserLoadedFlow.update { true }
            _isFetchingFlow.update { false }
            if (user != null) {
                // A signed-in user's active orders show as banners on the restaurant list.
                activeOrderBanners.start(viewModelScope)
                // Runs after the banners are started, inside the same coroutine.
                handleUserRequiredActions(user)
            }
        }
    }

    // The first matching branch wins, in the order written. For example, an inactive user who also
    // has a password reset pending is only logged out and cleared, and no PasswordResetRequired
    // event is sent. The update-details branch logs out without clearing the session, and the
    // money-card branch keeps the session and sends the user along with the event.
    private suspend fun handleUserRequiredActions(user: User) {
        try {
            when {
                !user.userActive -> {
                    userAnalyticsUpdater.reset()
                    accountRepository.logout()
                    userSessionCleaner.clear()
                }
                user.userRequiredActions.updateUserDetailsRequired -> {
                    userAnalyticsUpdater.reset()
                    accountRepository.logout()
                    updateHomeNavigationEvent(ViewModelEvents.UpdateUserDetailsRequired)
                }
                user.isPasswordReset -> {
                    userAnalyticsUpdater.reset()
                    accountRepository.logout()
                    userSessionCleaner.clear()
                    updateHomeNavigationEvent(ViewModelEvents.PasswordResetRequired)
                }
                user.userRequiredActions.moneyCardActivationRequired -> {
                    userAnalyticsUpdater.update(user)
                    updateHomeNavigationEvent(ViewModelEvents.MoneyCardActivationRequired(user))
                }
                else -> {
                    observeHomeConfig()
                    userAnalyticsUpdater.update(user)
                }
            }
        } catch (e: ErrorResponse) {
            CrashReporter.report(null, e)
            updateHomeNavigationEvent(ViewModelEvents.GeneralError(e.description))
        } catch (e: IOException) {
            CrashReporter.report("Network", e)
            updateHomeNavigationEvent(ViewModelEvents.NetworkError)
        } catch (e: Exception) {
            CrashReporter.report(null, e)
            updateHomeNavigationEvent(ViewModelEvents.GeneralError(null))
        }
    }

    // collectLatest overwrites the config with each new value, and this call returns only when the
    // provider's flow completes.
    private suspend fun observeHomeConfig() {
        homeConfigFlowProvider().collectLatest { homeConfigFlow.value = it }
    }

    // Sent only to the Firebase tracker, with STATUS set to SUCCESS for a non-null address and
    // FAILED otherwise.
    private fun trackLocationFound(address: UserAddress?) {
        AnalyticsDispatcher.track(
            AnalyticsEvent(
                FirebaseEventName.GPS_LOCATION_FOUND.eventName,
                mapOf(FirebaseAppParams.STATUS.param to if (address != null) "SUCCESS" else "FAILED"),
                arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
            )
        )
    }

    // Tries four sources in turn: the nearest saved address within 300 meters of the location,
    // then the place's full details, then the first saved address, then the first address after a
    // fresh fetch. For example, saved addresses 120 m and 450 m away give the 120 m one. With no
    // location address the first two steps are skipped, and if all steps are empty the result is
    // null.
    private suspend fun resolveAddress(addressToResolve: UserAddress?): UserAddress? {
        if (addressToResolve != null) {
            findNearestAddress(addressToResolve)?.let { return it }
            fetchAddressDetails(addressToResolve)?.let { return it }
        }
        val addresses = addressRepository.loadAddresses()
        if (addresses.isNotEmpty()) {
            return addresses.firstOrNull()
        }
        // run returns the value of loadAddresses, so the list read after the fetch is what gets
        // searched.
        return addressRepository.run { fetchAddresses(); loadAddresses() }.firstOrNull()
    }

    /**
     * Returns a fully specified address (city, street and house number) for the given place,
     * or null if it can't be found.
     */
    private suspend fun fetchAddressDetails(addressToResolve: UserAddress): UserAddress? {
        try {
            // The display name is copied from addressString before validation, so a returned
            // address is changed even when it is rejected.
            val address = addressRepository.fetchAddressById(addressToResolve.googlePlaceId)
            address?.apply {
                addressDisplayName = addressString
            }
            // All of city, street and a positive house number are required. For example, "12"
            // passes, while "0" or an empty number is rejected. "12A" counts by its leading digits,
            // so it passes too.
            if (address != null && address.cityId > 0 && address.streetID > 0 &&
                !address.houseNumber.isNullOrEmpty() && (address.houseNumber!!.takeWhile { it.isDigit() }.toIntOrNull() ?: 0) > 0
            ) {
                // This flag is set only when a validated address is returned. Every failure path
                // returns null without touching it.
                locationAddressResolvedSetter.set(true)
                return address
            }
        } catch (e: ErrorResponse) {
            return null
        } catch (e: Exception) {
            return null
        }
        return null
    }

    // Location.distanceBetween writes the distance in meters into the first slot of the array. An
    // address whose calculation throws is skipped, and the search goes on with the rest.
    private suspend fun findNearestAddress(selectedAddress: UserAddress): UserAddress? {
        val latitude = selectedAddress.addressLat
        val longitude = selectedAddress.addressLong
        // Starting at the largest float makes the first address within range always win its
        // comparison.
        var minDistance = Float.MAX_VALUE
        // If nothing is stored locally, the addresses are fetched and reloaded before searching.
        var addresses = addressRepository.loadAddresses()
        if (addresses.isEmpty()) {
            addresses = addressRepository.run { fetchAddresses(); loadAddresses() }
        }
        var nearestAddress: UserAddress? = null
        for (address in addresses) {
            val distance: Float? = try {
                val distanceResults = FloatArray(1)
                Location.distanceBetween(
                    latitude, longitude,
                    address.addressLat, address.addressLong, distanceResults
                )
                distanceResults[0]
            } catch (e: Exception) {
                null
            }
            // The limit is inclusive: 300.0 m qualifies and 300.5 m does not. A later address must
            // be strictly closer, so of two at equal distance the earlier one is kept. Every
            // address that becomes nearest during the loop gets its distance written, including
            // one that a closer address later replaces.
            if (distance != null && distance <= MAX_DISTANCE_FROM_BE_LOCATION && distance < minDistance) {
                address.distanceFromCurrentLocation = distance
                minDistance = distance
                nearestAddress = address
            }
        }
        return nearestAddress
    }

    // The distance limit is compared with distanceBetween's result, so it is in meters. Both
    // preference keys are only ever written as false in this class.
    private companion object {
        const val PREF_SHOW_CASHIER_MODE_SPOTLIGHT = "should_show_cashier_spotlight"
        const val PREF_DID_DINE_IN_SPOTLIGHT_DISPLAY = "should_show_dine_in_spotlight"
        const val MAX_DISTANCE_FROM_BE_LOCATION = 300f
    }


    private val _creditEnabledState = MutableSharedFlow<Boolean>()
    private val _showNotifications = MutableSharedFlow<Boolean>()
    private val _showCreditSpotlight = MutableSharedFlow<AlvoraCreditSpotlight>()
    private val _clearGalneTo = MutableSharedFlow<Boolean>()
    private val _hasErrorState = MutableStateFlow(false)

    val hasErrorState = _hasErrorState.asStateFlow()

    // Declared before the init block below, so its eager collector exists before
    // getCreditEnabled's values are forwarded. Until the first value arrives it reads false.
    val creditEnabledState = _creditEnabledState.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    val showNotifications = _showNotifications.asSharedFlow()
    val showCreditSpotlight = _showCreditSpotlight.asSharedFlow()
    val clearGalneTo = _clearGalneTo.asSharedFlow()
    // Derived from the same no-replay flow as showCreditSpotlight, so both see only spotlights
    // emitted after they are collected.
    override val showCreditSpotlightFlow: Flow<Boolean> = _showCreditSpotlight.map { it.shouldShow }

    // Runs at construction, after the property initializers above it. The cards are fetched in
    // their own coroutine, and each use-case flow is forwarded by a separate collector.
    init {
        viewModelScope.launch {
            launch {
                mobilePaymentRepository.fetchMobilePaymentCards()
            }
            launch {
                getCreditEnabled().collect {
                    _creditEnabledState.emit(it)
                }
            }
            launch {
                getShouldShowNotifications().collect {
                    _showNotifications.emit(it)
                }
            }
            launch {
                getCreditSpotlight().collect {
                    _showCreditSpotlight.emit(it)
                }
            }
            launch {
                getShouldClearGalneTo().collect {
                    _clearGalneTo.emit(it)
                }
            }
        }
    }

    // Separate from initialize(locationHelper) and not called by it, so the screen must call both.
    fun initialize() {
        viewModelScope.launch {
            launch {
                // A non-null exception sets hasErrorState true and then clears the stored error,
                // while a null value sets it back to false. With collectLatest, a newer error
                // cancels the handling of the previous one.
                observeErrors().collectLatest { exception: Exception? ->
                    _hasErrorState.update { exception != null }
                    errorRepository.setError(null)
                }
            }
            launch {
                try {
                    // cancel() here stops only this child coroutine, so a spotlight failure leaves
                    // the sibling collectors running.
                    fetchSpotlight()
                } catch (e: ErrorResponse) {
                    cancel()
                } catch (e: Exception) {
                    cancel()
                }
            }
            launch {
                // The link is judged by the latest cards: a newer list replaces the older one's collector.
                mobilePaymentRepository.getLatestCardsFlow().collectLatest { cards: List<MobilePaymentMoneyCard> ->
                    run {
                        // Each card list starts a new deep-link collector. For example, cards
                        // holding only a credit card, or no cards at all, lead to Home, while a
                        // credit card plus any other card leads to the credit operation.
                        getAlvoRaCreditDeepLink().collectLatest { deepLink: AlvoRaCreditDeepLink? ->
                            if (deepLink != null) {
                                val hasAlvoRaCredit = cards.any { it.isAlvoRaCredit }
                                val hasOtherCard = cards.any { !it.isAlvoRaCredit }
                                // The deep link is consumed whichever destination is chosen
                                deepLinkRepository.setAlvoRaCreditDeepLink(null)
                                if (hasAlvoRaCredit && hasOtherCard) {
                                    updateNavigationDestination(
                                        NavigationDestination.AlvoRaCreditOperation(deepLink)
                                    )
                                } else {
                                    updateNavigationDestination(NavigationDestination.Home)
                                }
                            }
                        }
                    }
                }
            }
            launch {
                // The credit operation destination opens the credit page (ObserveHomeNavigationEvents).
                galneToExtraNavigator.destinationFlow.collect { destination ->
                    if (destination is NavigationDestination.AlvoRaCreditOperation) {
                        // Posted as an AppEvent on navigationEvents, and the destination is then
                        // set back to Home.
                        updateHomeNavigationEvent(AppEvent.OnAlvoRaCreditDeepLinkClicked(destination.deepLink))
                        updateNavigationDestination(NavigationDestination.Home)
                    }
                }
            }
            launch {
                // A link-credit-card link opens the card management for a signed-in user, once.
                combine(linkCreditCardFlow(), isUserLoggedInFlow()) { deepLink, isLoggedIn -> deepLink.takeIf { isLoggedIn } }
                    .collect { deepLink ->
                        if (deepLink != null) {
                            // The handler is called with null, and the link itself is sent on as
                            // an AppEvent.
                            creditCardLinkHandler.open(null)
                            updateHomeNavigationEvent(AppEvent.OnLinkCreditCardDeepLinkExist(deepLink))
                        }
                    }
            }
        }
    }

    // Errors from the repository are not caught here; the caller in initialize() catches them.
    private suspend fun fetchSpotlight() {
        repository.fetchSpotlight()
    }

    // Goes to the given destination only while a user is logged in, otherwise to Home
    fun navigateIfLoggedIn(destination: NavigationDestination) {
        // Collection never stops, so every later change of the current user sets the destination
        // again. For example, signing out afterwards sends Home.
        viewModelScope.launch {
            userRepository.currentUser.collect { user: User? ->
                if (user != null) {
                    setNavigationDestination(destination)
                } else {
                    setNavigationDestination(NavigationDestination.Home)
                }
            }
        }
    }

    // Forwards to updateNavigationDestination without any login check.
    fun setNavigationDestination(destination: NavigationDestination) {
        updateNavigationDestination(destination)
    }

    fun HomeResponsesHandler.onError(throwable: Throwable) {
        when (this) {
            else -> Unit
        }
    }
}

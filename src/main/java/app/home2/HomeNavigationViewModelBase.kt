/*
 * Declares the contract of the home navigation screen's view model and holds no behaviour itself.
 * It lists the commands the UI calls, covering tabs, routes, deep links, dialogs, spotlights,
 * location and network errors, along with the streams the UI observes. Subclasses supply all
 * logic. As an androidx ViewModel it outlives configuration changes and is cleared with its owner.
 * State the UI must read at any time is exposed as StateFlow, which always holds a current value.
 * Event-like signals use SharedFlow or plain Flow.
 */
package app.home2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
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
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import app.flowstate.Event
import app.home2.model.HomeNavigationItem
import app.home2.model.ViewModelEvents
import app.homeconfig.HomeConfig
import app.location.model.LocationResult
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import app.location.helper.LocationHelper

abstract class HomeNavigationViewModelBase : ViewModel() {
    abstract fun openMenu()

    abstract fun openSearch()

    abstract fun refreshHome()

    abstract fun setCashierSpotlightSeen(it: Boolean)

    abstract fun selectRoute(currentRoute: SelectedRoute)

    abstract fun setDineInSpotlightSeen(shouldShow: Boolean)

    abstract fun setIsLocationEnabled(isEnabled: Boolean)

    abstract fun setShowUpdateDialog(showDialog: Boolean)

    /**
     * Each deep link handler takes a nullable link, so every implementation must handle null.
     */
    abstract fun handleCreditCardDeepLink(deepLink: LinkCreditCardDeepLink?)

    abstract fun handleMiniFeedDeepLink(deepLink: MiniFeedDeepLink?)

    abstract fun handleMobilePaymentsDeepLink(deepLink: MobilePaymentsDeepLink?)

    abstract fun handleRestaurantListDeepLink(deepLink: RestaurantListDeepLink?)

    abstract fun dismissDialogs()

    abstract fun onCreateOrder()

    abstract fun handleLocationResult(result: LocationResult?)

    abstract fun showNetworkError()

    abstract fun hideNetworkError()

    abstract fun signOutUser()

    abstract fun updateNavBarSelectedItem(selectedBottomNavigationBarType: HomeNavigationBottomNavigationBarType)

    /**
     * The address and selected route are returned synchronously; the address is null until one
     * is selected.
     */
    abstract val currentAddress: UserAddress?

    abstract val selectedRoute: SelectedRoute

    /**
     * The type is MutableLiveData, so anyone holding this reference can post a new route event as
     * well as observe one.
     */
    abstract val selectedRouteLiveData: MutableLiveData<Event<SelectedRoute>>

    /**
     * A SharedFlow holds no current value. Unless the implementation configures replay, collectors
     * see only the events emitted after they subscribe.
     */
    abstract val homeNavigationEventFlow: SharedFlow<ViewModelEvents>

    abstract val selectedNavBarItemFlow: SharedFlow<HomeNavigationBottomNavigationBarType>

    abstract fun getMoneyCards(): List<MobilePaymentMoneyCard>

    /**
     * The route is passed in rather than read from selectedRoute, so items can be built for a
     * route other than the current one.
     */
    abstract fun getNavigationItems(selectedRoute: SelectedRoute): List<HomeNavigationItem>

    abstract val creditSpotlightFlow: SharedFlow<Boolean>

    abstract val dineInSpotlightFlow: SharedFlow<Boolean>

    abstract val cashierSpotlightFlow: SharedFlow<Boolean>

    /**
     * As a StateFlow, this delivers the latest value to a new collector at once. An emission equal
     * to the current value is not delivered again.
     */
    abstract val isFetchingFlow: StateFlow<Boolean>

    abstract val isLocationCheckedFlow: StateFlow<Boolean>

    abstract val isUserLoadedFlow: StateFlow<Boolean>

    /**
     * A plain Flow may be cold, in which case each collector runs its own upstream work; this
     * depends on the implementation.
     */
    abstract val networkAvailableFlow: Flow<Boolean>

    abstract val appUpdateFlow: SharedFlow<Boolean>

    abstract val homeConfigFlow: StateFlow<HomeConfig>

    abstract val networkErrorFlow: SharedFlow<Boolean>

    /**
     * The element type is nullable, so collectors must handle a null value as well as a
     * LocationResult.
     */
    abstract val locationResultFlow: StateFlow<LocationResult?>

    abstract val showCreditSpotlightFlow: Flow<Boolean>

    abstract val isCashierEnabledFlow: Flow<Boolean>

    abstract val isCreditEnabledFlow: Flow<Boolean>

    abstract fun handleAccountDeepLink(deepLink: AccountDeepLink?)

    abstract fun handleOrderSuccessDeepLink(deepLink: OrderSuccessDeepLink?)

    abstract fun handleCreditDeepLink(deepLink: AlvoRaCreditDeepLink?)

    abstract fun initialize(locationHelper: LocationHelper)

    abstract val isDineInEnabledFlow: Flow<Boolean>

    abstract fun selectTab(type: HomeNavigationBottomNavigationBarType)

    abstract fun onDiscoverTabSelected()

    abstract fun onDineInTabSelected()

    abstract fun onCashierTabSelected()

    /** The dine-in tab was laid out; the dine-in spotlight points at its bounds. */
    abstract fun onDineInTabPositioned(coordinates: LayoutCoordinates)

    /**
     * The value is a nullable Compose Rect rather than a Boolean, so readers must handle null
     * before using the bounds.
     */
    abstract fun getCreditSpotlightFlow(): StateFlow<Rect?>
}

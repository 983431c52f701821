package app.home2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.u0_2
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
import d2.e_2
import lf0.e1_2
import app.location.helper.LocationHelper
import app.galneto.PreferenceOption

/**
 * Contract the home screen depends on. Subclasses supply every behaviour, and this class holds no
 * state of its own.
 */
abstract class HomeNavigationViewModelBase : ViewModel() {
    abstract fun openMenu()

    abstract fun openSearch()

    abstract fun refreshHome()

    /**
     * Commands are exposed as abstract methods. Getters ending in Flow return streams, and those
     * ending in Events return event sources.
     */
    abstract fun setSpotlightVisible(visible: Boolean)

    abstract fun selectRoute(route: SelectedRoute)

    abstract fun setLoading(loading: Boolean)

    abstract fun setShowUpdateDialog(showDialog: Boolean)

    abstract fun handleCreditCardDeepLink(deepLink: LinkCreditCardDeepLink)

    abstract fun handleMiniFeedDeepLink(deepLink: MiniFeedDeepLink)

    abstract fun handleMobilePaymentsDeepLink(deepLink: MobilePaymentsDeepLink)

    abstract fun handleRestaurantListDeepLink(deepLink: RestaurantListDeepLink)

    abstract fun dismissDialogs()

    abstract fun onCreateOrder()

    abstract fun handleLocationResult(location: e_2)

    abstract fun showNetworkError()

    abstract fun hideNetworkError()

    abstract fun selectBottomNavigationTab(type: HomeNavigationBottomNavigationBarType)

    /**
     * The address and selected route are returned synchronously and are non-null, so
     * implementations must always have a value ready.
     */
    abstract fun getUserAddress(): UserAddress

    abstract fun getSelectedRoute(): SelectedRoute

    abstract fun getSavedStateHandle(): u0_2

    abstract fun getLoadingFlow(): e1_2

    abstract fun getNavigationEvents(): MutableStateFlow

    abstract fun getMobilePaymentMoneyCards(): List<MobilePaymentMoneyCard>

    abstract fun getRouteSections(selectedRoute: SelectedRoute): List<PreferenceOption>

    abstract fun getCreditSpotlightFlow(): e1_2

    abstract fun getDeepLinkFlow(): e1_2

    abstract fun isFetchingFlow(): Flow<Boolean>

    abstract fun getBottomBarFlow(): e1_2

    /**
     * The network and spotlight flows may emit null. Collectors must handle a third state besides
     * true and false.
     */
    abstract fun isNetworkAvailableFlow(): Flow<Boolean?>

    abstract fun getUpdateStateFlow(): e1_2

    abstract fun getDialogStateFlow(): e1_2

    abstract fun getErrorFlow(): e1_2

    abstract fun isShowCreditSpotlightFlow(): Flow<Boolean?>

    abstract fun getToastEvents(): MutableStateFlow

    abstract fun getDialogEvents(): MutableStateFlow

    abstract fun handleAccountDeepLink(deepLink: AccountDeepLink)

    abstract fun handleOrderSuccessDeepLink(deepLink: OrderSuccessDeepLink)

    abstract fun handleCreditDeepLink(deepLink: AlvoRaCreditDeepLink)

    abstract fun handleDeepLinkAction(action: LocationHelper)

    abstract fun getOrderEvents(): MutableStateFlow

    abstract fun getBannerEvents(): MutableStateFlow
}

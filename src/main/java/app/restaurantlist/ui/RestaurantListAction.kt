/*
 * Defines every input the restaurant list screen can send to its handler as one closed set.
 * Because the interface is sealed, a `when` over it can cover all cases without an else branch.
 * Payload-free inputs are singleton objects, so each use is the same instance. Inputs that need
 * data are data classes, which compare by value.
 */
package app.restaurantlist.ui

import androidx.lifecycle.LifecycleOwner
import app.galneto.GalneToOption
import app.galneto.SortPreferenceV2
import com.alvora.tbapp.features.deeplink.models.MiniFeedDeepLink
import com.alvora.tbapp.features.filters.models.Cuisine
import com.alvora.tbapp.features.ixdetra.models.IxdeTra
import com.alvora.tbapp.features.order.models.OrderType
import com.alvora.tbapp.features.restaurants.list.models.CarouselItem
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant

sealed interface RestaurantListAction {
    data class LoadPreferences(val selectedRoute: SelectedRoute) : RestaurantListAction
    data class ObserveUser(val lifecycleOwner: LifecycleOwner?) : RestaurantListAction
    /**
     * AddFilter and RemoveFilter carry the same option type and flag, so one value can both apply
     * and undo a filter.
     */
    data class AddFilter(val filter: GalneToOption, val shouldSendEvent: Boolean) : RestaurantListAction
    data class RemoveFilter(val filter: GalneToOption, val shouldSendEvent: Boolean) : RestaurantListAction
    /**
     * These take only an id string, unlike OnCuisineTypeClicked, which carries a full Cuisine.
     */
    data class AddCuisineFilterById(val cuisineId: String) : RestaurantListAction
    data class AddPreferenceFilterById(val preferenceId: String) : RestaurantListAction
    data class OnActiveOrderClicked(
        val orderId: Int,
        val orderType: OrderType,
    ) : RestaurantListAction
    object OnFilterClicked : RestaurantListAction
    object OnSortClicked : RestaurantListAction
    object OnSearchClicked : RestaurantListAction
    data class OnCarouselScrolled(
        val carouselItem: CarouselItem,
        val carouselPosition: Int,
        val visibleItemIndex: Int,
    ) : RestaurantListAction
    data class OnCarouselViewed(
        val carouselItem: CarouselItem,
        val carouselPosition: Int,
    ) : RestaurantListAction
    data class OnCuisineTypeClicked(
        val cuisine: Cuisine,
        val position: Int,
    ) : RestaurantListAction
    data class OnDismissActiveOrderClicked(val orderId: Int) : RestaurantListAction
    object ClearFilters: RestaurantListAction
    object OnRetryClicked: RestaurantListAction
    data class OnIxdeTraClicked(val banner: IxdeTra) : RestaurantListAction
    object RefreshRestaurants : RestaurantListAction
    object OnScreenShown: RestaurantListAction
    object OnCloseClicked : RestaurantListAction
    /**
     * Carousel fields are present even when isCarouselItem is false. The Int fields always hold
     * some value, while carouselName and orderTypeViewTag may be null.
     */
    data class OnRestaurantClicked(
        val restaurant: Restaurant,
        val isCarouselItem: Boolean,
        val carouselName: String?,
        val carouselPosition: Int,
        val carouselId: Int,
        val restaurantPosition: Int,
        val orderTypeViewTag: String?,
    ) : RestaurantListAction
    object OnMapClicked : RestaurantListAction
    /**
     * The carousel item may be null, but a position must always be given.
     */
    data class OnShowAllClicked(
        val carouselItem: CarouselItem?,
        val carouselPosition: Int
    ) : RestaurantListAction
    data class SendCarouselEvent(
        val carouselEventParams: CarouselEventParams
    ) : RestaurantListAction
    object OnAllCuisinesClicked : RestaurantListAction
    object OnPullToRefresh : RestaurantListAction
    object OnFiltersClicked : RestaurantListAction
    data class SetSortPreference(val sortPreference: SortPreferenceV2) : RestaurantListAction
    /**
     * shouldSendEvent defaults to false, so SetCurrentRoute(route) builds the action without
     * passing the flag.
     */
    data class SetCurrentRoute(
        val selectedRoute: SelectedRoute,
        val shouldSendEvent: Boolean = false,
    ) : RestaurantListAction
    /**
     * Takes a nullable link, so null can be passed in.
     */
    data class SetMiniFeedDeepLink(val miniFeedDeepLink: MiniFeedDeepLink?) : RestaurantListAction
    object OnBackClicked : RestaurantListAction
    object OnLoginClicked : RestaurantListAction
}

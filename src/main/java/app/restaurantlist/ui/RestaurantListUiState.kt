/*
 * Immutable snapshot of everything the restaurant list screen renders: restaurant and visible
 * lists, cuisines, response payloads, user address, route, selected filters, sort choice and
 * visibility flags. Its defaults describe the first loading state, with empty lists and isLoading
 * true, and changes are made by copying with updated fields.
 */
package app.restaurantlist.ui

import app.galneto.PreferenceOption
import app.galneto.SortPreferenceV2
import com.alvora.tbapp.features.filters.models.Cuisine
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.ixdetra.models.IxdeTraResponse
import com.alvora.tbapp.features.restaurants.list.announcement.network.model.SystemAnnouncementResponse
import com.alvora.tbapp.features.restaurants.list.models.UIRestaurant
import com.alvora.tbapp.features.restaurants.list.viewmodels.RestaurantListShopsOrAllFilterState
import com.alvora.tbapp.features.restaurants.models.SelectedRoute

/**
 * filterGroups and sortOptions take their defaults from earlier parameters; with
 * selectedSortPreference null, sortOptions is empty, otherwise it holds that one preference. These
 * defaults apply only at construction, so copy(selectedFilters = x) keeps the old filterGroups
 * unless that field is passed too.
 */
data class RestaurantListUiState(
    val restaurantList: List<UIRestaurant> = emptyList(),
    val visibleList: List<UIRestaurant> = emptyList(),
    val activeFenteNo: List<OrderSummary> = emptyList(),
    val cuisineList: List<Cuisine> = emptyList(),
    val reorderedCuisineList: List<Cuisine> = emptyList(),
    val ixdeTraResponse: IxdeTraResponse? = null,
    val systemAnnouncementResponse: SystemAnnouncementResponse? = null,
    val isLoading: Boolean = true,
    val showPullToRefresh: Boolean = false,
    val showCategoryRibbon: Boolean = true,
    val showEmptyState: Boolean = false,
    val showDeliveryFeeIcon: Boolean = false,
    val isAddCreditButtonVisible: Boolean = false,
    val isCompanyUser: Boolean = false,
    val resCardSdfoViewAvailable: Boolean = false,
    val userAddress: UserAddress? = null,
    val selectedRoute: SelectedRoute = SelectedRoute.DELIVERY,
    val selectedFilters: List<PreferenceOption> = emptyList(),
    val selectedSortPreference: SortPreferenceV2? = null,
    val shopsOrAllFilterState: RestaurantListShopsOrAllFilterState = RestaurantListShopsOrAllFilterState.ALL,
    val showStickyBar: Boolean = false,
    val filterGroups: List<PreferenceOption> = selectedFilters,
    val sortOptions: List<SortPreferenceV2> = listOfNotNull(selectedSortPreference),
    val showDistance: Boolean = false,
)

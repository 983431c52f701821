/*
 * Holds the dine-in list screen's state as one immutable value. The defaults describe the first
 * render: loading, empty lists, the ALL business-type filter and no announcement. restaurantList
 * and visibleList are separate fields, so the shown restaurants need not match the loaded ones.
 */
package restaurants.list.ui

import com.alvora.tbapp.features.filters.models.Cuisine
import com.alvora.tbapp.features.filters.repository.BusinessTypeFilterState
import com.alvora.tbapp.features.restaurants.list.announcement.network.model.SystemAnnouncementResponse
import com.alvora.tbapp.features.restaurants.list.models.UIRestaurant

data class DineInListUiState(
    val restaurantList: List<UIRestaurant> = emptyList(),
    val visibleList: List<UIRestaurant> = emptyList(),
    val cuisineList: List<Cuisine> = emptyList(),
    val isLoading: Boolean = true,
    val showEmptyState: Boolean = false,
    val currentBusinessTypeFilterState: BusinessTypeFilterState = BusinessTypeFilterState.ALL,
    val systemAnnouncement: SystemAnnouncementResponse? = null,
    val isCompanyUser: Boolean = false,
)

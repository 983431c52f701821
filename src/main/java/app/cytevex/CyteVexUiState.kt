/*
 * Immutable UI state for the map view. It holds the visible cluster restaurants, the current
 * address, the business type filter and a loading flag, and its defaults give an empty state that
 * is not loading.
 */
package app.cytevex

import com.alvora.tbapp.features.filters.repository.BusinessTypeFilterState
import com.alvora.tbapp.features.location.models.user.UserAddress

import app.restaurants.map2.MapClustersRestaurant

data class CyteVexUiState(
    val visibleList: List<MapClustersRestaurant> = emptyList(),
    val currentAddressLocation: UserAddress? = null,
    val currentBusinessTypeFilterState: BusinessTypeFilterState = BusinessTypeFilterState.ALL,
    val isLoading: Boolean = false
) {
    companion object {
        /**
         * Keeps every field of the given state but sets isLoading to true.
         */
        fun startLoading(cyteVexUiState: CyteVexUiState) = CyteVexUiState(
            cyteVexUiState.visibleList,
            cyteVexUiState.currentAddressLocation,
            cyteVexUiState.currentBusinessTypeFilterState,
            isLoading = true
        )
    }
}

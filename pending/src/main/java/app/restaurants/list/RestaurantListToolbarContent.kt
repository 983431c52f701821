/*
 * Draws the restaurant list's toolbar: an address button above a dine-in header, both built from
 * one RestaurantListUiState and the callbacks passed in. The instance is itself the composable
 * lambda, so it can be passed wherever a composable with that receiver is expected.
 */
package app.restaurants.list

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.restaurantlist.ui.RestaurantListUiState
import app.restaurants.ui.DineInHeader
import app.restaurants.ui.UserAddressButton
import com.alvora.tbapp.features.restaurants.list.dine_in.compose.ResListAndDineInHeaderSource
import com.alvora.tbapp.features.restaurants.list.viewmodels.RestaurantListShopsOrAllFilterState
import app.ui.shared.q4_2
import gc0.n_2

class RestaurantListToolbarContent(
    val title: String,
    val state: RestaurantListUiState,
    val onBackClick: () -> Unit,
    val headerHeight: Float,
    val onSearchClick: () -> Unit,
    val onFilterClick: () -> Unit,
) : @Composable n_2.() -> Unit {
    @Composable
    override fun invoke(scope: n_2) {
        // Both this button's tap and the header's back action run onBackClick.
        UserAddressButton(
            modifier = q4_2.d(Modifier.padding(vertical = 12.dp)),
            addressName = title,
            selectedRoute = state.selectedRoute,
            isRoundedCornerBackground = false,
            onClick = onBackClick,
        )
        // The badge count is one per selected filter, plus one if a sort preference is set, plus
        // one when the shops-or-all state is SHOPS; e.g. two filters, a sort and ALL gives 3. The
        // address widget callback is a remembered no-op, so the same instance survives
        // recomposition and taps there do nothing.
        DineInHeader(
            selectedRouteId = state.selectedRoute,
            headerHeight = headerHeight,
            title = title,
            source = ResListAndDineInHeaderSource.RESTAURANT_PAGE,
            numberOfFilterSelected = state.selectedFilters.size +
                (if (state.selectedSortPreference != null) 1 else 0) +
                (if (state.shopsOrAllFilterState == RestaurantListShopsOrAllFilterState.SHOPS) 1 else 0),
            backAction = onBackClick,
            onSearchClick = onSearchClick,
            onAddressWidgetClick = remember { { _: Any? -> } },
            onFilterClick = onFilterClick,
        )
    }
}

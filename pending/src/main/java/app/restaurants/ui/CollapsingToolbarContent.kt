/*
 * Renders the collapsing toolbar of the dine-in list: an address button above a dine-in header,
 * both fixed to the SITTING route with the dine-in flag set. It holds MutableState objects rather
 * than plain values and reads .value during composition, so each read makes the toolbar recompose
 * when that state changes. Every user action goes to the shared view model, and tapping the
 * address or tapping search in the header both call onSearchClicked.
 */
package app.restaurants.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.restaurants.dinein2.DineInViewModelBase
import app.ui.shared.ToolbarContentScope
import com.alvora.tbapp.features.filters.repository.BusinessTypeFilterState
import com.alvora.tbapp.features.restaurants.list.dine_in.compose.ResListAndDineInHeaderSource
import com.alvora.tbapp.features.restaurants.models.SelectedRoute

class CollapsingToolbarContent(
    private val viewModel: DineInViewModelBase,
    private val dineInHeaderHeight: Float,
    private val addressTextState: MutableState<String>,
    private val filterState: MutableState<BusinessTypeFilterState>,
    private val restaurantsState: MutableState<List<*>>,
    private val dineInState: MutableState<*>,
    private val headerSourceState: MutableState<*>,
) {
    @Composable
    operator fun invoke(scope: ToolbarContentScope) {
        // The vertical padding comes before statusBarsPadding, so the top gap is 12dp plus the
        // status bar inset.
        val padding =
            Modifier.padding(vertical = 12.dp).statusBarsPadding()
        val selectedRoute = SelectedRoute.SITTING
        UserAddressButton(
            modifier = padding,
            userAddressText = addressTextState.value,
            selectedRoute = selectedRoute,
            isDineIn = true,
            onAddressClicked = { viewModel.onSearchClicked() },
        )
        // itemsCount adds one for a non-null dine-in value. For example, 5 restaurants plus a
        // dine-in value give 6, and an empty list with null gives 0.
        DineInHeader(
            selectedTab = filterState.value,
            type = selectedRoute,
            height = dineInHeaderHeight,
            filterText = addressTextState.value,
            view = ResListAndDineInHeaderSource.DINE_IN_PAGE,
            itemsCount = restaurantsState.value.size + (if (dineInState.value != null) 1 else 0),
            onClearFilterClick = { viewModel.onClearSearch() },
            onSearchClicked = { viewModel.onSearchClicked() },
            onShowMapClicked = { viewModel.onShowMapClicked(headerSourceState.value) },
            onFilterChanged = { viewModel.onFilterChanged(it) },
        )
    }
}

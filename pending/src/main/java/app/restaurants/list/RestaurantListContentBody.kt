package app.restaurants.list

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.restaurantlist.ui.RestaurantListUiState
import app.restaurants.ui.ResetFiltersEmptyState
import app.ui.shared.p3_2
import gc0.j_2
import gc0.l_2

/**
 * Picks the list body from the state. The scroll, sheet and callback parameters are handed to
 * StickyHeaderSection unchanged.
 */
class RestaurantListContentBody(
    val state: RestaurantListUiState,
    val onBackClick: () -> Unit,
    val scrollState: e1.t_2,
    val sheetState: androidx.compose.foundation.lazy.LazyListState,
    val toolbarHeight: Float,
    val headerContent: (Any?) -> Unit,
    val onFilterChange: (Any?, Any?, Any?, Any?, Any?, Any?) -> Unit,
    val onSortChange: (Any?, Any?) -> Unit,
    val onCuisineChange: (Any?, Any?) -> Unit,
    val onRouteChange: (Any?) -> Unit,
    val showFilters: Boolean,
    val onRefresh: (Any?, Any?) -> Unit,
    val bodyContent: (Any?, Any?, Any?) -> Unit,
    val scaffoldState: l_2
) : @Composable j_2.() -> Unit {
    @Composable
    override fun invoke(
        scope: j_2
    ) {
        // Order matters: loading is checked first, so ResetFiltersEmptyState only appears once
        // loading has ended, even if showEmptyState is already true.
        when {
            state.isLoading -> ContentLayout(modifier = Modifier.padding(top = 16.dp))
            state.showEmptyState -> {
                // The empty state's button reuses onBackClick.
                ResetFiltersEmptyState(
                    modifier = scope.a(
                        p3_2.c.padding(
                            top = with(LocalDensity.current) {
                                // Converts the pixel value from y.a.g() to dp with the current
                                // density, so the empty state starts that far below the top.
                                y.a.g().toDp()
                            }
                        )
                    ),
                    selectedFilters = state.selectedFilters,
                    onEmptyStateBtnClicked = onBackClick,
                )
            }
            else -> {
                StickyHeaderSection(
                    state = state,
                    scrollState = scrollState,
                    sheetState = sheetState,
                    toolbarHeight = toolbarHeight,
                    headerContent = headerContent,
                    onFilterChange = onFilterChange,
                    onSortChange = onSortChange,
                    onCuisineChange = onCuisineChange,
                    onRouteChange = onRouteChange,
                    showFilters = showFilters,
                    onRefresh = onRefresh,
                    bodyContent = bodyContent,
                )
            }
        }
    }
}

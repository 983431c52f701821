/*
 * Decides what fills the body of the collapsing-toolbar scaffold: a loading layout, a
 * reset-filters empty state, or the full restaurant list. The instance is the composable content
 * lambda itself, and it is invoked with the scaffold scope.
 */
package app.restaurants.list

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.restaurantlist.ui.RestaurantListUiState
import app.restaurants.ui.ResetFiltersEmptyState
import com.alvora.tbapp.features.filters.models.Cuisine
import com.alvora.tbapp.features.ixdetra.models.IxdeTra
import com.alvora.tbapp.features.restaurants.list.models.CarouselItem
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import me.onebone.toolbar.CollapsingToolbarScaffoldScope
import me.onebone.toolbar.CollapsingToolbarScaffoldState

/**
 * Picks the list body from the state. The scroll, sheet and callback parameters are handed to
 * RestaurantListContent unchanged.
 */
@OptIn(ExperimentalMaterialApi::class)
class RestaurantListContentBody(
    val state: RestaurantListUiState,
    val onBackClick: () -> Unit,
    val scrollState: PullRefreshState,
    val sheetState: androidx.compose.foundation.lazy.LazyListState,
    val toolbarHeight: Dp,
    val headerContent: (Restaurant) -> Unit,
    val onFilterChange: (Restaurant, String, Int, Int, Int, String) -> Unit,
    val onSortChange: (CarouselItem, Int) -> Unit,
    val onCuisineChange: (Cuisine, Int) -> Unit,
    val onRouteChange: (IxdeTra) -> Unit,
    val showFilters: Boolean,
    val onRefresh: (CarouselItem, Int) -> Unit,
    val bodyContent: (CarouselItem, Int, Int) -> Unit,
    val scaffoldState: CollapsingToolbarScaffoldState
) : @Composable (CollapsingToolbarScaffoldScope) -> Unit {
    @Composable
    override fun invoke(
        scope: CollapsingToolbarScaffoldScope
    ) {
        // Loading is tested first, so a loading state never shows the empty state even if
        // showEmptyState is also set.
        when {
            state.isLoading -> ContentLayout(modifier = Modifier.padding(top = 16.dp))
            state.showEmptyState -> {
                // Resetting filters from the empty state runs onBackClick.
                ResetFiltersEmptyState(
                    modifier = with(scope) {
                        // align is reachable only through the scaffold scope, hence the
                        // with(scope) block.
                        Modifier.fillMaxSize().padding(
                            // The empty state starts below the sticky bar, as the list does.
                            top = toolbarHeight
                        ).align(Alignment.Center)
                    },
                    selectedFilters = state.selectedFilters,
                    onResetFiltersClicked = onBackClick,
                )
            }
            else -> {
                // Parameter names do not match the slots they fill. headerContent becomes the
                // restaurant click, onFilterChange the carousel restaurant click and onSortChange
                // the carousel header click. showFilters becomes the distance flag, onRefresh the
                // carousel-viewed callback and bodyContent the carousel-scrolled callback. Trace
                // any change by slot, not by name.
                RestaurantListContent(
                    state = state,
                    pullRefreshState = scrollState,
                    listState = sheetState,
                    stickyBarHeight = toolbarHeight,
                    onRestaurantClick = headerContent,
                    onCarouselRestaurantClick = onFilterChange,
                    onCarouselHeaderClick = onSortChange,
                    onCuisineClick = onCuisineChange,
                    onIxdeTraClick = onRouteChange,
                    showDistance = showFilters,
                    onCarouselViewed = onRefresh,
                    onCarouselScrolled = bodyContent,
                )
            }
        }
    }
}

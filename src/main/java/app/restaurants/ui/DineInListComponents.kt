/*
 * Compose pieces of the dine-in restaurant list screen: the toolbar, the list itself, a plain
 * by-location list and the map button's label. None of them remembers state of its own. The caller
 * passes in the data, the filter options and the scroll and refresh states, and clicks go to the
 * shared DineInViewModelBase or to the onFilterClick and onClose callbacks. DineInRestaurantList
 * shows either an empty state or a LazyColumn, and draws each UIRestaurant row according to its
 * runtime type: header, restaurant or carousel.
 */
package app.restaurants.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.galneto.PreferenceOption
import app.galneto.SortPreferenceV2
import app.location.helper.LocationHelper
import app.restaurants.dinein2.DineInViewModelBase
import app.cuisines.CuisineFilterRow
import app.restaurants.list.components.RestaurantListItem
import app.restaurants.list.components.SectionHeader
import app.ui.extensions.appTextStyle
import com.alvora.tbapp.R
import com.alvora.tbapp.features.filters.models.Cuisine
import com.alvora.tbapp.features.filters.repository.BusinessTypeFilterState
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.restaurants.list.announcement.network.model.SystemAnnouncementResponse
import com.alvora.tbapp.features.restaurants.list.models.CarouselItem
import com.alvora.tbapp.features.restaurants.list.models.RestaurantHeaderItem
import com.alvora.tbapp.features.restaurants.list.models.UIRestaurant
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import me.onebone.toolbar.CollapsingToolbarScaffoldState

// The pieces of the dine-in restaurant list screen (DineInFragmentUi).

private val DineInText = Color(0xFF242E30)

/** The dine-in toolbar: the address, search, the business-type choice and the filter button. */
@Composable
fun DineInToolbar(
    viewModel: DineInViewModelBase,
    toolbarProgress: Float,
    addressName: String,
    businessTypeFilter: BusinessTypeFilterState,
    filterOptions: List<PreferenceOption>,
    sortPreference: SortPreferenceV2?,
    onFilterClick: () -> Unit,
) {
    // Two rows are stacked: first the address button, then search, the business-type chips and the
    // filter button side by side.
    Column(Modifier.fillMaxWidth().background(Color.White).padding(horizontal = 16.dp, vertical = 8.dp)) {
        // The address button is fixed to the SITTING route, and tapping it calls the view model's
        // onErrorDismissed.
        UserAddressButton(Modifier, addressName, SelectedRoute.SITTING, true) { viewModel.onErrorDismissed() }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // The search button only forwards to the view model, and its label is the dine-in
            // search hint string.
            TextButton(onClick = { viewModel.onSearchClicked() }) { Text(stringResource(R.string.page_dine_in_res_list_search_hint)) }
            // There is one chip for every BusinessTypeFilterState constant, and a chip is selected
            // when it equals the current filter. Its label comes from the constant's name,
            // lowercased with the first letter uppercased, so a constant named ABC_DEF would show
            // as "Abc_def".
            BusinessTypeFilterState.values().forEach { type ->
                FilterChip(
                    selected = type == businessTypeFilter,
                    onClick = { viewModel.onBusinessTypeChanged(type) },
                    label = { Text(type.name.lowercase().replaceFirstChar { it.uppercase() }) },
                )
            }
            // The badge counts each selected filter option, plus one when a sort preference is
            // set. For example, two options and a sort give 2 + 1 = 3.
            val count = filterOptions.size + if (sortPreference != null) 1 else 0
            TextButton(onClick = onFilterClick) {
                // The count is added as " (3)" only when it is above zero. With no filters and no
                // sort, the button shows the bare label.
                Text(stringResource(R.string.page_home_quick_action_filter) + if (count > 0) " ($count)" else "")
            }
        }
    }
}

/** The dine-in list: cuisines, then headers, restaurants and carousels; an empty state offers to reset the filters. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DineInRestaurantList(
    viewModel: DineInViewModelBase,
    pullRefreshState: PullRefreshState,
    isLoading: Boolean,
    isEmptyList: Boolean,
    scaffoldState: CollapsingToolbarScaffoldState,
    filterOptions: List<PreferenceOption>,
    listState: LazyListState,
    context: Context,
    cuisines: List<Cuisine>,
    businessTypeFilter: BusinessTypeFilterState,
    systemAnnouncement: SystemAnnouncementResponse?,
    restaurants: List<UIRestaurant>,
    isCompanyUser: Boolean,
) {
    // Pull-to-refresh wraps both branches, so the empty state can also be pulled to refresh.
    Box(Modifier.fillMaxSize().pullRefresh(pullRefreshState)) {
        // The empty state appears only once loading has finished. While a load is running, an
        // empty list still shows the LazyColumn with just the cuisine row.
        if (isEmptyList && !isLoading) {
            ResetFiltersEmptyState(Modifier.align(Alignment.Center), filterOptions) {
                // Reset turns off only the options that are GalneToOption, one toggle call each.
                // Other PreferenceOption kinds and the sort preference are left as they are.
                filterOptions.filterIsInstance<app.galneto.GalneToOption>().forEach { viewModel.onFilterToggled(it, false) }
            }
        } else {
            // listState is the caller's, so the caller keeps the scroll position and can observe
            // it.
            LazyColumn(Modifier.fillMaxSize(), state = listState) {
                // The cuisine row is always the first item, ahead of any header. A click passes
                // the cuisine and its position to the view model.
                item { CuisineFilterRow(cuisines, filterOptions) { cuisine, position -> viewModel.onCuisineClicked(cuisine, position) } }
                // The rows are told apart by type. Any UIRestaurant that is not a header, a
                // restaurant or a carousel draws nothing.
                items(restaurants) { item ->
                    when (item) {
                        is RestaurantHeaderItem -> if (item.count > 0) {
                            // A header draws only when its count is above zero; a zero-count
                            // header still takes a list slot but renders nothing. The header has
                            // no icon and no highlight, and its click does nothing.
                            SectionHeader(context.getString(item.groupTitleRes), null, false, null) {}
                        }
                        is Restaurant -> RestaurantListItem(
                            item, false, false, null, context, Modifier.padding(horizontal = 16.dp).padding(bottom = 16.dp),
                            false, false, false, true, false,
                        ) { viewModel.onRestaurantClicked(it, null) }
                        is CarouselItem -> Column {
                            // Unlike a plain header, the carousel header gets the icon, highlight
                            // info and a "show all" action, which passes the whole carousel item.
                            SectionHeader(item.carouselTitle, item.iconUrl, true, item.highlightInfo) { viewModel.onShowAllClicked(item) }
                            LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                                // Restaurants inside a carousel open with the carousel's
                                // orderTypeViewTag, while restaurants in the main list open with
                                // null.
                                items(item.restaurantList) { restaurant ->
                                    RestaurantListItem(
                                        restaurant, false, true, null, context, Modifier, false, false, false, true, false,
                                    ) { viewModel.onRestaurantClicked(it, item.orderTypeViewTag) }
                                }
                            }
                        }
                        else -> Unit
                    }
                }
            }
        }
    }
}

/** The dine-in places by location: the restaurants with their addresses; close returns to the list. */
@Composable
fun DineInLocationContent(
    locationHelper: LocationHelper,
    viewModel: DineInViewModelBase,
    address: UserAddress?,
    filterOptions: List<PreferenceOption>,
    restaurants: List<UIRestaurant>,
    onClose: () -> Unit,
    onFilterClick: () -> Unit,
) {
    // This is a full-screen white column: a top row of close and filter buttons above a scrolling
    // list.
    Column(Modifier.fillMaxSize().background(Color.White)) {
        Row {
            TextButton(onClick = onClose) { Text("‹") }
            TextButton(onClick = onFilterClick) { Text(stringResource(R.string.page_home_quick_action_filter)) }
        }
        LazyColumn(Modifier.fillMaxSize()) {
            // Only the top-level Restaurant entries are listed; headers and carousels are dropped,
            // along with the restaurants nested in carousels. Each row shows the name and address
            // and opens with a null view tag.
            items(restaurants.filterIsInstance<Restaurant>()) { restaurant ->
                Text(
                    "${restaurant.name} — ${restaurant.address}",
                    Modifier.fillMaxWidth().clickable { viewModel.onRestaurantClicked(restaurant, null) }.padding(16.dp),
                    style = appTextStyle(0, 14, DineInText),
                )
            }
        }
    }
}

/** The map button's label, shown in full while [isExpanded]. */
@Composable
fun DineInFabContent(listState: LazyListState, isExpanded: Boolean) {
    // The full map label shows only while the caller reports it as expanded and the list is not
    // being scrolled. Otherwise a single glyph is shown, so scrolling shortens the label even when
    // isExpanded is true.
    Text(
        if (isExpanded && !listState.isScrollInProgress) stringResource(R.string.page_dine_in_res_list_show_on_map) else "⌖",
        Modifier.padding(horizontal = 16.dp),
        color = Color.White,
    )
}

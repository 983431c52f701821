/*
 * Holds the composables the restaurant list screen is assembled from, from its top bar and section
 * headers through restaurant rows and carousel cards to the map and the filter sheet. Each piece
 * draws only from the values it receives and reports taps through its lambdas, so the screen keeps
 * all list state. The exceptions are MapFabContent, which writes the isExpanded state it is
 * handed, and FilterBottomSheet, which reaches the app's filter state through Koin instead of its
 * parameters. The two colors below are the only values shared across the pieces.
 */
package app.restaurants.list.components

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
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.restaurant.map.RestaurantMapUi
import app.restaurants.list.FilterBottomSheetCallbackAdapter
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.filters.models.FilterGroup
import app.filters.ui.DineInFilterSheet
import app.filters.adapters.FilterStateSetter
import app.filters.adapters.FlowProvider
import androidx.compose.runtime.collectAsState
import com.alvora.tbapp.features.filters.repository.BusinessTypeFilterState
import org.koin.compose.koinInject
import app.galneto.SortPreferenceV2
import app.location.helper.LocationHelper
import app.restaurantlist.ui.RestaurantListUiState
import app.restaurants.list.state.BottomBannerItem
import app.ui.extensions.appTextStyle
import app.ui.testing.testTagAsId
import coil.compose.AsyncImage
import com.alvora.tbapp.R
import com.alvora.tbapp.features.filters.FilterBottomSheetDineInSource
import com.alvora.tbapp.features.filters.models.Cuisine
import com.alvora.tbapp.features.ixdetra.models.IxdeTra
import com.alvora.tbapp.features.restaurants.list.network.HighlightInfo
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import java.util.Locale

// The pieces the restaurant list screen (app.restaurants.list.RestaurantListKt) is built from.

private val TextColor = Color(0xFF242E30)
/**
 * Secondary text color, used for cuisine lines, distances, banner bodies and order status lines.
 */
private val SubtitleColor = Color(0xFF5F6B6D)

/** A section title with an optional icon; clickable headers (carousels) show a "show all" arrow. */
@Composable
fun SectionHeader(title: String, iconUrl: String?, clickable: Boolean, highlightInfo: HighlightInfo?, onClick: () -> Unit) {
    // Only clickable headers get the click modifier, so plain section titles give no touch
    // feedback. The bottom padding drops from 12dp to 4dp whenever highlightInfo is given.
    Row(
        Modifier.fillMaxWidth().then(if (clickable) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = if (highlightInfo != null) 4.dp else 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Null and empty URLs both skip the icon, so the title starts at the row's padding edge.
        if (!iconUrl.isNullOrEmpty()) {
            AsyncImage(model = iconUrl, contentDescription = null, modifier = Modifier.size(20.dp).padding(end = 4.dp))
        }
        // weight(1f) lets the title take the remaining width, which pushes the arrow to the row's
        // end.
        Text(title, Modifier.weight(1f), style = appTextStyle(2, 18, TextColor))
        if (clickable) Text("›", style = appTextStyle(2, 18, TextColor))
    }
}

/** The top bar: the delivery address (tap to change it), search and filter (the filter and sort sheet). */
@Composable
fun RestaurantListToolbar(
    addressName: String,
    state: RestaurantListUiState,
    onAddressClick: () -> Unit,
    progress: Float,
    onSearchClick: () -> Unit,
    onFilterClick: () -> Unit,
) {
    Column(Modifier.fillMaxWidth().background(Color.White).padding(horizontal = 16.dp, vertical = 8.dp)) {
        // The address text size follows progress: above 0.5 it uses 18, otherwise 14, so a
        // progress of exactly 0.5 still gives 14.
        Text(
            addressName,
            Modifier.clickable(onClick = onAddressClick).testTagAsId("restaurantListAddress"),
            style = appTextStyle(2, if (progress > 0.5f) 18 else 14, TextColor),
        )
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            TextButton(onClick = onSearchClick) { Text(stringResource(R.string.bottom_navigation_search)) }
            // Every route: the sheet's preferences and sort options follow the route (delivery adds its own).
            TextButton(onClick = onFilterClick) { Text(stringResource(R.string.page_home_quick_action_filter)) }
        }
    }
}

/** A marketing banner above the restaurants. */
@Composable
fun IxdeTraCard(banner: IxdeTra, onClick: (IxdeTra) -> Unit) {
    Column(Modifier.fillMaxWidth().clickable { onClick(banner) }.padding(16.dp)) {
        // An empty image URL drops the 120dp image, leaving a text-only card.
        if (banner.imageUrl.isNotEmpty()) {
            AsyncImage(model = banner.imageUrl, contentDescription = null, modifier = Modifier.fillMaxWidth().height(120.dp))
        }
        Text(banner.header, style = appTextStyle(2, 16, TextColor))
        Text(banner.body, style = appTextStyle(0, 14, SubtitleColor))
    }
}

/**
 * Joins the cuisine map's values in its iteration order: two cuisines give "A, B", and an empty
 * map gives an empty string.
 */
private fun cuisinesLine(restaurant: Restaurant): String =
    restaurant.cuisines.values.joinToString(", ")

/** One restaurant row of the list: logo, name, cuisines and, when asked, the distance. */
@Composable
fun RestaurantListItem(
    restaurant: Restaurant,
    isFavorite: Boolean,
    isCompact: Boolean,
    badge: String?,
    context: Context,
    modifier: Modifier,
    showTopDivider: Boolean,
    showBottomDivider: Boolean,
    showOpenTime: Boolean,
    showDistance: Boolean,
    showDeliveryFeeIcon: Boolean,
    onClick: (Restaurant) -> Unit,
) {
    // The caller's modifier comes first, so any padding or size it adds lies outside the click
    // area and fillMaxWidth.
    Row(modifier.fillMaxWidth().clickable { onClick(restaurant) }, verticalAlignment = Alignment.CenterVertically) {
        AsyncImage(model = restaurant.logoImageUrl, contentDescription = null, modifier = Modifier.size(56.dp))
        Column(Modifier.padding(start = 12.dp).weight(1f)) {
            Text(restaurant.name, style = appTextStyle(2, 16, TextColor))
            // maxLines = 1 stops a long cuisine list from making the row taller.
            Text(cuisinesLine(restaurant), style = appTextStyle(0, 13, SubtitleColor), maxLines = 1)
            if (showDistance) {
                // Locale.US keeps a dot as the decimal separator on every device, and one decimal
                // is shown: 2.36 becomes "2.4 km".
                Text(String.format(Locale.US, "%.1f km", restaurant.distanceFromUser), style = appTextStyle(0, 12, SubtitleColor))
            }
        }
    }
}

/** A restaurant card inside a carousel. */
@Composable
fun RestaurantCarouselCard(
    restaurant: Restaurant,
    state: RestaurantListUiState,
    context: Context,
    showDistance: Boolean,
    onClick: () -> Unit,
) {
    // Cards have a fixed 240dp width, so a carousel's cards are the same size on any screen.
    Column(Modifier.width(240.dp).clickable(onClick = onClick)) {
        // When the card image is null, the cover image is used instead.
        AsyncImage(model = restaurant.cardImageUrl ?: restaurant.coverImageUrl, contentDescription = null, modifier = Modifier.fillMaxWidth().height(120.dp))
        Text(restaurant.name, style = appTextStyle(2, 15, TextColor), maxLines = 1)
        Text(cuisinesLine(restaurant), style = appTextStyle(0, 12, SubtitleColor), maxLines = 1)
        if (showDistance) {
            Text(String.format(Locale.US, "%.1f km", restaurant.distanceFromUser), style = appTextStyle(0, 12, SubtitleColor))
        }
    }
}

/** The map button's label: shown while the list rests, folded away while it scrolls. */
@Composable
fun MapFabContent(listState: LazyListState, isExpanded: MutableState<Boolean>) {
    val scrolling = listState.isScrollInProgress
    // The effect is keyed on the scrolling flag, so it runs only when scrolling starts or stops
    // rather than on every recomposition.
    LaunchedEffect(scrolling) { isExpanded.value = !scrolling }
    Row(Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        // When folded, only the symbol is shown, so the button narrows.
        Text(if (isExpanded.value) stringResource(R.string.page_dine_in_res_list_show_on_map) else "⌖", color = Color.White)
    }
}

/** The user's active orders at the bottom of the list: tap to open one, × to dismiss it. */
@Composable
fun BottomBannerPager(
    context: Context,
    banners: List<BottomBannerItem>,
    onBannerAction: (BottomBannerItem, Int) -> Unit,
    onBannerClick: (BottomBannerItem) -> Unit,
) {
    Column(Modifier.fillMaxWidth().background(Color.White)) {
        // position is the banner's index in banners and is passed to onBannerAction with the item:
        // dismissing the third banner passes 2.
        banners.forEachIndexed { position, banner ->
            Row(
                Modifier.fillMaxWidth().clickable { onBannerClick(banner) }.padding(16.dp).testTagAsId("activeOrderBanner"),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                AsyncImage(model = banner.iconUrl, contentDescription = null, modifier = Modifier.size(32.dp))
                Column(Modifier.weight(1f).padding(start = 12.dp)) {
                    Text(banner.title, style = appTextStyle(2, 14, TextColor))
                    Text(banner.statusContent, style = appTextStyle(0, 12, SubtitleColor))
                }
                // Pending orders get no dismiss control, so they can only be opened.
                if (!banner.isPending) {
                    // The × has its own clickable, so a tap on it runs onBannerAction and not the
                    // row's onBannerClick.
                    Text("×", Modifier.clickable { onBannerAction(banner, position) }.padding(8.dp), fontSize = 18.sp)
                }
            }
        }
    }
}

/** The list's restaurants on a map with clusters (RestaurantMapUi); its list button closes it. */
@Composable
fun RestaurantsMap(
    state: RestaurantListUiState,
    locationHelper: LocationHelper,
    onRestaurantClick: (Restaurant) -> Unit,
    onMapVisibilityChange: (Boolean) -> Unit,
    onFilterVisibilityChange: (Boolean) -> Unit,
) {
    // Only the Restaurant entries of visibleList reach the map; filterIsInstance drops any other
    // kind of list row. The filter adapter is remembered per callback, so the map gets the same
    // instance across recompositions until the callback changes.
    RestaurantMapUi(
        address = state.userAddress,
        selectedFilters = state.selectedFilters,
        restaurantList = state.visibleList.filterIsInstance<Restaurant>(),
        locationHelper = locationHelper,
        isListVisible = false,
        onRestaurantClicked = onRestaurantClick,
        onListButtonClicked = { onMapVisibilityChange(false) },
        // Any of the map's filter buttons opens the list's filter sheet.
        onFilterClicked = remember(onFilterVisibilityChange) { FilterBottomSheetCallbackAdapter(onFilterVisibilityChange) },
    )
}

/**
 * The filter sheet of the list: the build's filter and sort sheet (DineInFilterSheet: business type, sort, preference,
 * kosher and cuisine chips, and clear), with the list's chosen filters ([filterGroups]) and sort ([sortOptions]) checked. A tap reports the
 * option and whether it is now checked.
 */
@Composable
fun FilterBottomSheet(
    modifier: Modifier,
    title: String?,
    subtitle: String?,
    selectedRoute: SelectedRoute,
    filterGroups: List<FilterGroup>,
    sortOptions: List<SortPreferenceV2>,
    source: FilterBottomSheetDineInSource,
    onFilterChanged: (FilterGroup, Boolean) -> Unit,
    onClear: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The business type is the app's (BusinessTypeFilterHolder), which the list reads; Clear sets it back to all.
    val businessType = koinInject<FilterStateSetter>()
    // The FlowProvider is invoked for its flow and collected as state, so the sheet redraws with
    // each new value. Only the first sort option is passed as the preference, and an empty list
    // passes null. The sheet reports a check change as (checked, option), which is swapped into
    // the list's (option, checked) order. Clear resets the business type before calling onClear,
    // and onStateChange writes the business type straight to the shared setter.
    DineInFilterSheet(
        modifier = modifier,
        state = koinInject<FlowProvider>()().collectAsState().value,
        selectedRoute = selectedRoute,
        selectedFilters = filterGroups,
        sortPreference = sortOptions.firstOrNull(),
        filterBottomSheetDineInSource = source,
        onCheckChange = { checked, option -> onFilterChanged(option, checked) },
        onClearClicked = { businessType.setBusinessTypeFilter(BusinessTypeFilterState.ALL); onClear() },
        onDismissRequest = onDismiss,
        onStateChange = businessType::setBusinessTypeFilter,
    )
}

/*
 * Renders the restaurant list screen with Jetpack Compose, from the view-model-bound route down to
 * single rows, carousels and overlays. RestaurantListRoute reads the UI state and keeps map and
 * filter-sheet visibility in saveable state. It turns every callback into a RestaurantListAction,
 * a navigation effect or a visibility change. RestaurantListScreen stacks the map, the
 * collapsing-toolbar list, the sticky filter bar, the map button, the bottom banners and the
 * filter sheet in one Box. Measured heights flow back up through callbacks: the toolbar height
 * places the sticky bar, and the sticky bar height goes to the list content as top padding.
 * Carousel trackers report when a carousel first becomes visible and where its row comes to rest.
 */
@file:OptIn(ExperimentalMaterialApi::class)
@file:JvmName("RestaurantListKt")

package app.restaurants.list

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.filters.models.FilterGroup
import app.galneto.GalneToOption
import app.galneto.SortPreferenceV2
import app.restaurants.list.components.FilterBottomSheet
import app.location.helper.LocationHelper
import app.restaurants.list.components.BottomBannerPager
import app.cuisines.CuisineFilterRow
import com.alvora.tbapp.features.restaurants.list.viewmodels.RestaurantListShopsOrAllFilterState
import restaurants.announcement.ui.SystemAnnouncementView
import app.restaurants.list.components.MapFabContent
import app.restaurants.list.components.IxdeTraCard
import app.restaurants.list.components.RestaurantCarouselCard
import app.restaurants.list.components.RestaurantListItem
import app.restaurants.list.components.RestaurantListToolbar
import app.restaurants.list.components.RestaurantsMap
import app.restaurants.list.components.SectionHeader
import app.restaurants.list.state.BottomBannerItem
import app.restaurantlist.ui.RestaurantListUiState as RestaurantListState
import app.restaurantlist.ui.RestaurantListAction
import app.restaurantlist.ui.RestaurantNavigation
import restaurantlist.RestaurantListViewModel
import app.ui.extensions.appTextStyle
import app.ui.extensions.formatQuantityString
import app.ui.extensions.noRippleClickable
import app.ui.filterbar.FilterBar
import app.ui.testing.enableTestTagsAsResourceId
import app.ui.testing.testTagAsId
import theme.AppColors
import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.alvora.tbapp.R
import com.alvora.tbapp.features.filters.FilterBottomSheetDineInSource
import com.alvora.tbapp.features.filters.models.Cuisine
import com.alvora.tbapp.features.ixdetra.models.IxdeTra
import com.alvora.tbapp.features.restaurants.list.models.CarouselItem
import com.alvora.tbapp.features.restaurants.list.models.RestaurantHeaderItem
import com.alvora.tbapp.features.restaurants.list.models.UIRestaurant
import com.alvora.tbapp.features.restaurants.list.network.HighlightInfo
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.ScrollStrategy
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState
import kotlinx.coroutines.flow.first

/**
 * Places the banner pager along the bottom edge of the enclosing Box; the BoxScope receiver is
 * what allows the align call. The action callback is wrapped only to forward the banner and its
 * pager position unchanged.
 */
@Composable
fun BoxScope.BottomBannersSection(
    context: Context,
    banners: List<BottomBannerItem>,
    onBannerAction: (BottomBannerItem, Int) -> Unit,
    onBannerClick: (BottomBannerItem) -> Unit,
) {
    Box(modifier = Modifier.fillMaxWidth().align(Alignment.BottomEnd)) {
        BottomBannerPager(
            context,
            banners,
            { banner, position -> onBannerAction(banner, position) },
            onBannerClick,
        )
    }
}

/**
 * Measures its own height and reports it in dp through onHeightChanged; RestaurantListScreen
 * stores that value and passes it on as the list's top padding, so rows start below the bar.
 * topPadding is the toolbar's measured height, which pushes the bar down to sit just under the
 * toolbar.
 */
@Composable
fun StickyFilterBar(
    topPadding: Dp,
    onHeightChanged: (Dp) -> Unit,
    onSortClick: () -> Unit,
    onFilterClick: () -> Unit,
) {
    // Density is read here so the pixel height from onSizeChanged can be turned into Dp; for
    // example a 168 px bar at density 2.625 reports 64.dp.
    val density = LocalDensity.current
    Box(modifier = Modifier.background(Color.Transparent).padding(top = topPadding)) {
        FilterBar(
            Modifier.onSizeChanged { size -> onHeightChanged(with(density) { size.height.toDp() }) },
            onSortClick,
            onFilterClick,
        )
    }
}

/**
 * Draws one horizontal carousel of restaurant cards under its header, with an optional highlight
 * banner, and wires up the view and scroll trackers. index is the carousel's position in
 * state.visibleList, not in the LazyColumn. The click callback receives the carousel title, that
 * index, the card position, the carousel size and the restaurant id as a string.
 */
@Composable
fun CarouselSection(
    item: CarouselItem,
    index: Int,
    state: RestaurantListState,
    listState: LazyListState,
    context: Context,
    onRestaurantClick: (Restaurant, String, Int, Int, Int, String) -> Unit,
    onHeaderClick: (CarouselItem, Int) -> Unit,
    showDistance: Boolean,
    onViewed: (CarouselItem, Int) -> Unit,
    onScrolled: (CarouselItem, Int, Int) -> Unit,
) {
    // Each carousel keeps its own row state, so scrolling one row does not move another; the state
    // lives as long as this list item stays composed.
    val rowState = rememberLazyListState()
    // The outer LazyColumn places leading items before visibleList, so the tracker watches index
    // plus leadingItemCount. With an announcement and an IxdeTra banner both shown, the carousel
    // at visibleList index 2 is watched at list index 5. The tracker's own index argument is
    // dropped, and onViewed receives the visibleList index instead.
    CarouselViewedTracker(listState, index + leadingItemCount(state), item) { carousel, _ -> onViewed(carousel, index) }
    // Passes the visibleList index, so scroll reports use the same numbering as view reports.
    CarouselScrollTracker(rowState, item, index, onScrolled)
    // Highlighted carousels get extra top spacing and a tinted background
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = if (item.highlightInfo != null) 32.dp else 0.dp)
            .background(if (item.highlightInfo != null) AppColors.HighlightBackground else Color.Unspecified)
    ) {
        Column {
            SectionHeader(item.carouselTitle, item.iconUrl, true, item.highlightInfo) {
                onHeaderClick(item, index)
            }
            item.highlightInfo?.let { highlightInfo ->
                HighlightInfoBanner(highlightInfo, context)
            }
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                state = rowState,
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(20.dp),
                flingBehavior = rememberSnapFlingBehavior(rowState),
            ) {
                // position is the card's index within this carousel, starting at 0, and goes to
                // the click callback together with the total card count.
                itemsIndexed(item.restaurantList) { position, restaurant ->
                    RestaurantCarouselCard(restaurant, state, context, showDistance) {
                        onRestaurantClick(
                            restaurant,
                            item.carouselTitle,
                            index,
                            position,
                            item.restaurantList.size,
                            restaurant.id.toString(),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Counts the LazyColumn items that RestaurantListContent emits before visibleList: always the
 * cuisine row, plus the system announcement and the first IxdeTra banner when each is shown. These
 * conditions must mirror that function's item order, or CarouselViewedTracker waits for the wrong
 * list index.
 */
private fun leadingItemCount(state: RestaurantListState): Int {
    // Same three conditions that RestaurantListContent checks before adding the announcement item.
    val showsAnnouncement = state.selectedFilters.isEmpty() &&
        state.shopsOrAllFilterState == RestaurantListShopsOrAllFilterState.ALL &&
        state.systemAnnouncementResponse != null
    // Only the first banner is ever shown, so this adds at most one item.
    val showsBanner = state.ixdeTraResponse?.banners?.firstOrNull() != null
    // Example: filters selected and a banner present gives 1 + 0 + 1 = 2.
    return 1 + (if (showsAnnouncement) 1 else 0) + (if (showsBanner) 1 else 0)
}

/**
 * Opens the filter bottom sheet at the bottom of the screen, using the route, filter groups and
 * sort options from state. Each toggle in the sheet goes to onFilterSelected or onFilterRemoved
 * according to its selected flag. onFiltersChanged and onFiltersApplied then run, in that order.
 */
@Composable
fun BoxScope.FilterSheet(
    state: RestaurantListState,
    onDismiss: () -> Unit,
    onFilterSelected: (FilterGroup, Boolean) -> Unit,
    onFilterRemoved: (FilterGroup, Boolean) -> Unit,
    onFiltersChanged: (FilterGroup) -> Unit,
    onFiltersApplied: () -> Unit,
    onClearFilters: () -> Unit,
) {
    // The two null arguments and the RESTAURANT_PAGE source are passed as they stand; the lambda
    // after them handles each group toggle.
    FilterBottomSheet(
        Modifier.align(Alignment.BottomEnd),
        null,
        null,
        state.selectedRoute,
        state.filterGroups,
        state.sortOptions,
        FilterBottomSheetDineInSource.RESTAURANT_PAGE,
        { group, isSelected ->
            if (isSelected) onFilterSelected(group, isSelected) else onFilterRemoved(group, isSelected)
            // Runs for both selections and removals, after the add or remove call.
            onFiltersChanged(group)
            // Called on every toggle; RestaurantListRoute hides the sheet here, so a single change
            // closes it.
            onFiltersApplied()
        },
        onClearFilters,
        onDismiss,
    )
}

/**
 * Shows the highlight line of a highlighted carousel: an optional small SVG icon followed by the
 * title text.
 */
@Composable
fun HighlightInfoBanner(highlightInfo: HighlightInfo, context: Context) {
    val iconUrl = highlightInfo.iconUrl
    // A null or empty icon URL skips the image entirely and lets the title start at the parent's
    // edge instead of after the icon.
    val hasIcon = iconUrl != null && iconUrl.length > 0
    ConstraintLayout(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(top = 2.dp, bottom = 16.dp)
    ) {
        // Both references are created up front; the icon reference is only bound and linked when
        // hasIcon is true.
        val (icon, title) = createRefs()
        if (hasIcon) {
            // The SVG decoder factory lets Coil decode vector icons loaded from the URL; the image
            // is drawn 12 dp square.
            val request = ImageRequest.Builder(context)
                .data(highlightInfo.iconUrl)
                .decoderFactory(SvgDecoder.Factory())
                .build()
            AsyncImage(
                model = request,
                contentDescription = null,
                modifier = Modifier.size(12.dp).constrainAs(icon) {
                    // Linking top and bottom to the title centers the icon vertically against the
                    // title text.
                    top.linkTo(title.top)
                    bottom.linkTo(title.bottom)
                    start.linkTo(parent.start)
                },
            )
        }
        Text(
            text = highlightInfo.title,
            modifier = Modifier.constrainAs(title) {
                top.linkTo(parent.top)
                // The title's start uses the same hasIcon flag as the image, so it never links to
                // an icon that was not placed.
                if (hasIcon) {
                    start.linkTo(icon.end, margin = 4.dp)
                } else {
                    start.linkTo(parent.start)
                }
            },
            style = appTextStyle(0, 12, AppColors.HighlightText, 14.sp),
        )
    }
}

/**
 * Floating button that opens the map, aligned to the bottom end of the enclosing Box. When bottom
 * banners are present it is lifted 80 dp from the bottom so it clears the banner pager; otherwise
 * it sits 16 dp from each edge.
 */
@Composable
fun BoxScope.MapFabButton(
    listState: LazyListState,
    hasBottomBanners: Boolean,
    onClick: () -> Unit,
) {
    // The expanded flag starts true and is handed to MapFabContent together with the list state;
    // it uses plain remember, so it resets to true after a configuration change.
    val isExpanded = remember { mutableStateOf(true) }
    FloatingActionButton(
        onClick = onClick,
        modifier = Modifier
            .align(Alignment.BottomEnd)
            .padding(16.dp, 16.dp, 16.dp, if (hasBottomBanners) 80.dp else 16.dp)
            .testTagAsId("mapFabButtonTag"),
        shape = RoundedCornerShape(50),
        containerColor = AppColors.Accent,
        elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 6.dp),
    ) {
        MapFabContent(listState, isExpanded)
    }
}

/**
 * Wraps the list in a collapsing toolbar scaffold with the EnterAlways strategy, which hides the
 * toolbar as the list scrolls down and brings it back on any scroll up. The toolbar's measured
 * height is sent out through onToolbarHeightChanged so the screen can place the sticky bar beneath
 * it.
 */
@Composable
fun RestaurantListScaffold(
    state: RestaurantListState,
    addressName: String,
    pullRefreshState: PullRefreshState,
    listState: LazyListState,
    density: Density,
    stickyBarHeight: Dp,
    onToolbarHeightChanged: (Dp) -> Unit,
    onAddressClick: () -> Unit,
    onSearchClick: () -> Unit,
    onFilterClick: () -> Unit,
    onRestaurantClick: (Restaurant) -> Unit,
    onCarouselRestaurantClick: (Restaurant, String, Int, Int, Int, String) -> Unit,
    onCarouselHeaderClick: (CarouselItem, Int) -> Unit,
    onCuisineClick: (Cuisine, Int) -> Unit,
    onIxdeTraClick: (IxdeTra) -> Unit,
    onClearFilters: () -> Unit,
    showDistance: Boolean,
    onCarouselViewed: (CarouselItem, Int) -> Unit,
    onCarouselScrolled: (CarouselItem, Int, Int) -> Unit,
) {
    // The scaffold state is remembered here, so this composable owns the toolbar's collapse state
    // and also hands it to the content body.
    val toolbarScaffoldState = rememberCollapsingToolbarScaffoldState()
    // Progress is read during composition and passed to the toolbar; it runs from 0 when collapsed
    // to 1 when fully expanded.
    val toolbarProgress = toolbarScaffoldState.toolbarState.progress
    // The toolbar reports its height so the sticky bar can sit right below it
    val toolbarModifier = Modifier
        .onSizeChanged { size -> onToolbarHeightChanged(with(density) { size.height.toDp() }) }
        .shadow(8.dp)
        .noRippleClickable {}
    // The toolbar receives the address text, the state, the collapse progress and the address,
    // search and filter actions.
    CollapsingToolbarScaffold(
        toolbarScaffoldState,
        ScrollStrategy.EnterAlways,
        false,
        toolbarModifier,
        toolbar = {
            RestaurantListToolbar(addressName, state, onAddressClick, toolbarProgress, onSearchClick, onFilterClick)
        },
    ) {
        // The body call returns a content lambda, which is invoked at once with the scaffold's
        // scope as its receiver.
        RestaurantListContentBody(
            state,
            onClearFilters,
            pullRefreshState,
            listState,
            stickyBarHeight,
            onRestaurantClick,
            onCarouselRestaurantClick,
            onCarouselHeaderClick,
            onCuisineClick,
            onIxdeTraClick,
            showDistance,
            onCarouselViewed,
            onCarouselScrolled,
            toolbarScaffoldState,
        ).invoke(this)
    }
}

/**
 * Renders one visibleList entry by its concrete type: a group header, a plain restaurant card or a
 * carousel; any other UIRestaurant subtype draws nothing.
 */
@Composable
fun RestaurantListEntry(
    restaurant: UIRestaurant,
    index: Int,
    state: RestaurantListState,
    listState: LazyListState,
    context: Context,
    onRestaurantClick: (Restaurant) -> Unit,
    onCarouselRestaurantClick: (Restaurant, String, Int, Int, Int, String) -> Unit,
    onCarouselHeaderClick: (CarouselItem, Int) -> Unit,
    showDistance: Boolean,
    onCarouselViewed: (CarouselItem, Int) -> Unit,
    onCarouselScrolled: (CarouselItem, Int, Int) -> Unit,
) {
    when (restaurant) {
        is RestaurantHeaderItem -> {
            // Headers with a count of zero or less are skipped, so an empty group shows no title.
            if (restaurant.count > 0) {
                // With showCount the title is the plural quantity string for the count, for
                // example the form for 12; without it, the plain string resource is used.
                val title = if (restaurant.showCount) {
                    formatQuantityString(context, restaurant.groupTitleRes, restaurant.count).toString()
                } else {
                    context.getString(restaurant.groupTitleRes)
                }
                SectionHeader(title, null, false, null) {}
            }
        }
        is Restaurant -> {
            // Plain rows get 16 dp side padding, 16 dp bottom spacing and the restaurant id as
            // test tag; enableTestTagsAsResourceId on the screen root exposes that tag as a
            // resource id.
            RestaurantListItem(
                restaurant,
                false,
                false,
                null,
                context,
                Modifier
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 16.dp)
                    .testTagAsId(restaurant.id.toString()),
                false,
                false,
                state.resCardSdfoViewAvailable,
                showDistance,
                state.showDeliveryFeeIcon,
                onRestaurantClick,
            )
        }
        is CarouselItem -> {
            // The visibleList index is forwarded so carousel clicks and trackers can find this
            // carousel again in state.visibleList.
            CarouselSection(
                restaurant,
                index,
                state,
                listState,
                context,
                onCarouselRestaurantClick,
                onCarouselHeaderClick,
                showDistance,
                onCarouselViewed,
                onCarouselScrolled,
            )
        }
        else -> {}
    }
}

/**
 * Lays out the whole screen in one Box, where later children draw on top of earlier ones: map or
 * list, then the sticky bar, the map button, the bottom banners and last the filter sheet. This
 * composable does not own map and sheet visibility; it receives both flags, and
 * onMapVisibilityChange and onFilterVisibilityChange let the map and the sheet ask for changes.
 */
@Composable
fun RestaurantListScreen(
    state: RestaurantListState,
    isMapVisible: Boolean,
    isFilterVisible: Boolean,
    locationHelper: LocationHelper,
    onMapVisibilityChange: (Boolean) -> Unit,
    onFilterVisibilityChange: (Boolean) -> Unit,
    onRefresh: () -> Unit,
    onRestaurantClick: (Restaurant) -> Unit,
    onCarouselRestaurantClick: (Restaurant, String, Int, Int, Int, String) -> Unit,
    onAddressClick: () -> Unit,
    onSearchClick: () -> Unit,
    onFilterClick: () -> Unit,
    onMapFabClick: () -> Unit,
    onCarouselHeaderClick: (CarouselItem, Int) -> Unit,
    onCuisineClick: (Cuisine, Int) -> Unit,
    onIxdeTraClick: (IxdeTra) -> Unit,
    onBottomBannerAction: (BottomBannerItem, Int) -> Unit,
    onBottomBannerClick: (BottomBannerItem) -> Unit,
    onStickySortClick: () -> Unit,
    onStickyFilterClick: () -> Unit,
    onFilterSelected: (FilterGroup, Boolean) -> Unit,
    onFilterRemoved: (FilterGroup, Boolean) -> Unit,
    onFiltersChanged: (FilterGroup) -> Unit,
    onFiltersApplied: () -> Unit,
    onClearFilters: () -> Unit,
    showDistance: Boolean,
    onCarouselViewed: (CarouselItem, Int) -> Unit,
    onCarouselScrolled: (CarouselItem, Int, Int) -> Unit,
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    val userAddress = state.userAddress
    val bottomBanners = state.activeFenteNo
    val addressName = userAddress?.addressDisplayName ?: stringResource(R.string.address_not_updated)
    // The refresh indicator follows state.showPullToRefresh, and pulling the list calls onRefresh.
    val pullRefreshState = rememberPullRefreshState(state.showPullToRefresh, onRefresh)
    val listState = rememberLazyListState()
    // Both heights start at 0 dp until the first measurement arrives, so until then the sticky bar
    // sits at the very top and the list has no top padding.
    val toolbarHeight = remember { mutableStateOf(Dp(0f)) }
    // The sticky bar's size callback writes this value, and the scaffold reads it as list top
    // padding; each size change therefore causes one more recomposition.
    val stickyBarHeight = remember { mutableStateOf(Dp(0f)) }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .enableTestTagsAsResourceId()
    ) {
        // The map animates in and out, while the list is removed at once whenever the map is
        // visible, so the two compose together only while the map animates out.
        AnimatedVisibility(visible = isMapVisible) {
            RestaurantsMap(state, locationHelper, onRestaurantClick, onMapVisibilityChange, onFilterVisibilityChange)
        }
        if (!isMapVisible) {
            RestaurantListScaffold(
                state,
                addressName,
                pullRefreshState,
                listState,
                density,
                stickyBarHeight.value,
                { height -> toolbarHeight.value = height },
                onAddressClick,
                onSearchClick,
                onFilterClick,
                onRestaurantClick,
                onCarouselRestaurantClick,
                onCarouselHeaderClick,
                onCuisineClick,
                onIxdeTraClick,
                onClearFilters,
                showDistance,
                onCarouselViewed,
                onCarouselScrolled,
            )
        }
        // The sticky bar needs both the state flag and a hidden map; its top padding is the
        // measured toolbar height.
        if (state.showStickyBar && !isMapVisible) {
            StickyFilterBar(
                toolbarHeight.value,
                { height -> stickyBarHeight.value = height },
                onStickySortClick,
                onStickyFilterClick,
            )
        }
        // No map button on the delivery route; on any other route it shows while the list is
        // visible.
        if (state.selectedRoute != SelectedRoute.DELIVERY && !isMapVisible) {
            MapFabButton(listState, bottomBanners.isNotEmpty(), onMapFabClick)
        }
        // Read from state.activeFenteNo again below, which is the same list as bottomBanners.
        if (bottomBanners.isNotEmpty() && !isMapVisible) {
            BottomBannersSection(context, state.activeFenteNo, onBottomBannerAction, onBottomBannerClick)
        }
        // The sheet is drawn last so it overlays everything, the map included; dismissing it only
        // reports false through onFilterVisibilityChange.
        if (isFilterVisible) {
            FilterSheet(
                state,
                { onFilterVisibilityChange(false) },
                onFilterSelected,
                onFilterRemoved,
                onFiltersChanged,
                onFiltersApplied,
                onClearFilters,
            )
        }
    }
}

/**
 * Connects the view model to the screen. It collects the UI state with lifecycle awareness and
 * owns map and filter-sheet visibility. Each UI callback becomes a RestaurantListAction, a
 * navigation effect or a local visibility change.
 */
@Composable
fun RestaurantListRoute(viewModel: RestaurantListViewModel, locationHelper: LocationHelper) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED; only the
    // uiState part of the collected value is used.
    val state = viewModel.state.collectAsStateWithLifecycle().value.uiState
    // rememberSaveable keeps both flags across configuration changes and saved-state restoration.
    val isMapVisible = rememberSaveable { mutableStateOf(false) }
    val isFilterVisible = rememberSaveable { mutableStateOf(false) }
    // Re-runs whenever the route changes; switching to delivery closes the sheet and the map, in
    // line with the map button being hidden on that route.
    LaunchedEffect(state.selectedRoute) {
        if (state.selectedRoute == SelectedRoute.DELIVERY) {
            isFilterVisible.value = false
            isMapVisible.value = false
        }
    }
    // Back closes the map only while it is shown; otherwise the back press goes to the next
    // handler.
    BackHandler(enabled = isMapVisible.value) {
        isMapVisible.value = false
    }
    // Card clicks report the item's visibleList position, or -1 when indexOf does not find it.
    // Carousel clicks look the carousel up again by its visibleList index to add carouselId and
    // orderTypeViewTag, falling back to -1 and null when that index holds no CarouselItem; the
    // size and id arguments are ignored. On selection, sort preferences and other groups go to
    // separate actions; removals send only GalneToOption groups. Applying filters just closes the
    // sheet.
    RestaurantListScreen(
        state = state,
        isMapVisible = isMapVisible.value,
        isFilterVisible = isFilterVisible.value,
        locationHelper = locationHelper,
        onMapVisibilityChange = { visible -> isMapVisible.value = visible },
        onFilterVisibilityChange = { visible -> isFilterVisible.value = visible },
        onRefresh = { viewModel.onEvent(RestaurantListAction.OnPullToRefresh) },
        onRestaurantClick = { viewModel.onEvent(RestaurantListAction.OnRestaurantClicked(it, false, null, -1, -1, state.visibleList.indexOf(it), null)) },
        onCarouselRestaurantClick = { restaurant, title, index, position, _, _ -> viewModel.onEvent(RestaurantListAction.OnRestaurantClicked(restaurant, true, title, index, (state.visibleList.getOrNull(index) as? CarouselItem)?.carouselId ?: -1, position, (state.visibleList.getOrNull(index) as? CarouselItem)?.orderTypeViewTag)) },
        onAddressClick = { viewModel.emitEffect(RestaurantNavigation.NavigateToFilters) },
        onSearchClick = { viewModel.onEvent(RestaurantListAction.OnSearchClicked) },
        onFilterClick = {
            isFilterVisible.value = true
            viewModel.onEvent(RestaurantListAction.OnFilterClicked)
        },
        onMapFabClick = { viewModel.onEvent(RestaurantListAction.OnMapClicked) },
        onCarouselHeaderClick = { carousel, index -> viewModel.onEvent(RestaurantListAction.OnShowAllClicked(carousel, index)) },
        onCuisineClick = { cuisine, index -> viewModel.onEvent(RestaurantListAction.OnCuisineTypeClicked(cuisine, index)) },
        onIxdeTraClick = { viewModel.onEvent(RestaurantListAction.OnIxdeTraClicked(it)) },
        onBottomBannerAction = { banner, _ -> viewModel.onEvent(RestaurantListAction.OnDismissActiveOrderClicked(banner.statusId)) },
        onBottomBannerClick = { viewModel.onEvent(RestaurantListAction.OnActiveOrderClicked(it.statusId, it.orderType)) },
        onStickySortClick = { viewModel.onEvent(RestaurantListAction.OnSortClicked) },
        onStickyFilterClick = { isFilterVisible.value = true; viewModel.onEvent(RestaurantListAction.OnFiltersClicked) },
        onFilterSelected = { group, _ -> viewModel.onEvent(if (group is SortPreferenceV2) RestaurantListAction.SetSortPreference(group) else RestaurantListAction.AddFilter(group as GalneToOption, true)) },
        onFilterRemoved = { group, _ -> (group as? GalneToOption)?.let { viewModel.onEvent(RestaurantListAction.RemoveFilter(it, true)) } },
        onFiltersChanged = {},
        onFiltersApplied = { isFilterVisible.value = false },
        onClearFilters = { viewModel.onEvent(RestaurantListAction.ClearFilters) },
        showDistance = state.showDistance,
        onCarouselViewed = { carousel, index -> viewModel.onEvent(RestaurantListAction.OnCarouselViewed(carousel, index)) },
        onCarouselScrolled = { carousel, index, visible -> viewModel.onEvent(RestaurantListAction.OnCarouselScrolled(carousel, index, visible)) },
    )
}

/**
 * Builds the scrollable list with pull-to-refresh: a cuisine row, an optional system announcement,
 * the first IxdeTra banner, then one entry for each visibleList item. leadingItemCount counts
 * items in this same order, so adding or removing a leading item here means changing both.
 */
@Composable
fun RestaurantListContent(
    state: RestaurantListState,
    pullRefreshState: PullRefreshState,
    listState: LazyListState,
    stickyBarHeight: Dp,
    onRestaurantClick: (Restaurant) -> Unit,
    onCarouselRestaurantClick: (Restaurant, String, Int, Int, Int, String) -> Unit,
    onCarouselHeaderClick: (CarouselItem, Int) -> Unit,
    onCuisineClick: (Cuisine, Int) -> Unit,
    onIxdeTraClick: (IxdeTra) -> Unit,
    showDistance: Boolean,
    onCarouselViewed: (CarouselItem, Int) -> Unit,
    onCarouselScrolled: (CarouselItem, Int, Int) -> Unit,
) {
    val context = LocalContext.current
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .pullRefresh(pullRefreshState)
    ) {
        // The top padding equals the measured sticky bar height, for example 64 dp, and is 0 while
        // the bar is hidden; the 100 dp bottom padding applies whenever activeFenteNo has entries.
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            state = listState,
            // Leaves room for the sticky bar on top and the bottom banners below
            contentPadding = PaddingValues(
                top = if (state.showStickyBar) stickyBarHeight else 0.dp,
                bottom = if (state.activeFenteNo.isNotEmpty()) 100.dp else 0.dp,
            ),
        ) {
            // Always the first item, which is the 1 that leadingItemCount starts from.
            item {
                CuisineFilterRow(state.cuisineList, state.selectedFilters, state.shopsOrAllFilterState, onCuisineClick)
            }
            // The system announcement shows only while no filter is chosen and the list shows all
            // business types.
            if (state.selectedFilters.isEmpty() && state.shopsOrAllFilterState == RestaurantListShopsOrAllFilterState.ALL) {
                // The fixed key keeps the announcement item's identity stable across
                // recompositions.
                state.systemAnnouncementResponse?.let { announcement ->
                    item(key = "system_announcement") { SystemAnnouncementView(announcement) }
                }
            }
            // Only the first banner of the response is shown; a null response, null banners or an
            // empty list adds no item.
            state.ixdeTraResponse?.banners?.firstOrNull()?.let { banner ->
                item {
                    IxdeTraCard(banner, onIxdeTraClick)
                }
            }
            // index here is the position in visibleList, not in the LazyColumn, because the
            // leading items are added separately.
            itemsIndexed(state.visibleList) { index, restaurant ->
                RestaurantListEntry(
                    restaurant,
                    index,
                    state,
                    listState,
                    context,
                    onRestaurantClick,
                    onCarouselRestaurantClick,
                    onCarouselHeaderClick,
                    showDistance,
                    onCarouselViewed,
                    onCarouselScrolled,
                )
            }
        }
        // Drawn after the list so it overlays it, centered 24 dp below the top.
        PullRefreshIndicator(
            state.showPullToRefresh,
            pullRefreshState,
            Modifier.align(Alignment.TopCenter).padding(top = 24.dp),
        )
    }
}

/**
 * Reports the carousel's first visible card position each time its row stops scrolling.
 */
@Composable
fun CarouselScrollTracker(
    rowState: LazyListState,
    item: CarouselItem,
    index: Int,
    onScrolled: (CarouselItem, Int, Int) -> Unit,
) {
    // Reading isScrollInProgress during composition makes every start and stop of scrolling
    // recompose and restart the effect.
    val isScrolling = rowState.isScrollInProgress
    LaunchedEffect(isScrolling) {
        // Reports the resting position once a swipe settles
        if (!isScrolling) {
            // The effect also runs on first composition while the row is idle, so a fresh carousel
            // reports position 0 before any swipe.
            onScrolled(item, index, rowState.firstVisibleItemIndex)
        }
    }
}

/**
 * Calls onViewed once the list item at index becomes visible. index must be the LazyColumn
 * position, which CarouselSection computes with leadingItemCount.
 */
@Composable
fun CarouselViewedTracker(
    listState: LazyListState,
    index: Int,
    item: CarouselItem,
    onViewed: (CarouselItem, Int) -> Unit,
) {
    // Keyed on Unit, so it runs once each time this composable enters composition; a carousel that
    // is scrolled out, disposed and later scrolled back reports again.
    LaunchedEffect(Unit) {
        // Waits until the carousel row is visible in the list
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.any { it.index == index } }
            .first { it }
        // Reached only after snapshotFlow, which re-checks whenever the list layout changes, first
        // sees true; if the item leaves composition before that, the effect is cancelled and
        // nothing is reported.
        onViewed(item, index)
    }
}

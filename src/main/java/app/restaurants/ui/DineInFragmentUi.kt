/*
 * Builds the dine-in screen by mirroring view model flows into local Compose state and laying out
 * either a location panel or a collapsing toolbar over the restaurant list, plus a filter sheet, a
 * pull-to-refresh indicator and a map button. All data enters through one LaunchedEffect that
 * hands four view model flows to FlowObserver, whose callbacks overwrite the remembered variables.
 * Recomposition then pushes those values into DineInToolbar, DineInRestaurantList and the filter
 * sheet. User actions go back either as direct view model calls or as flips of local flags such as
 * isFilterBottomSheetShown.
 */
package app.restaurants.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState
import app.filters.ui.DineInFilterSheet
import flows.FlowObserver
import app.location.helper.LocationHelper
import app.galneto.PreferenceOption
import app.galneto.SortPreferenceV2
import app.restaurants.dinein2.DineInViewModelBase
import theme.AppColors
import app.galneto.GalneToOption
import com.alvora.tbapp.R
import com.alvora.tbapp.features.filters.FilterBottomSheetDineInSource
import com.alvora.tbapp.features.filters.models.Cuisine
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.restaurants.list.announcement.network.model.SystemAnnouncementResponse
import com.alvora.tbapp.features.restaurants.list.models.RestaurantHeaderItem
import com.alvora.tbapp.features.restaurants.list.models.UIRestaurant
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import me.onebone.toolbar.ScrollStrategy

/**
 * The pull-refresh APIs used below belong to the experimental Material API, which needs this
 * opt-in.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DineInFragmentUi(
    viewModel: DineInViewModelBase,
    locationHelper: LocationHelper
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    // These values survive recomposition but hold their defaults until the first emission, so the
    // first frame has no items and isLoading true.
    var restaurants by remember { mutableStateOf<List<UIRestaurant>>(emptyList()) }
    var cuisines by remember { mutableStateOf<List<Cuisine>>(emptyList()) }
    var isLoading by remember { mutableStateOf(true) }
    var isEmptyList by remember { mutableStateOf(false) }

    // Fed only from isLoadingFlow, apart from isLoading; it drives both the pull-refresh state and
    // the indicator, and pulling calls onRefreshRequested on the view model.
    var isRefreshing by remember { mutableStateOf(false) }
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = viewModel::onRefreshRequested
    )

    // Shown until the address flow first emits; a null address swaps in the not-updated text, a
    // non-null one its display name or an empty string.
    var addressName by remember { mutableStateOf(context.getString(R.string.detecting_your_location)) }
    var address by remember { mutableStateOf<UserAddress?>(null) }
    var isFilterBottomSheetShown by remember { mutableStateOf(false) }
    var filterOptions by remember { mutableStateOf<List<PreferenceOption>>(emptyList()) }
    var sortPreference by remember { mutableStateOf<SortPreferenceV2?>(null) }
    var hasFilterOptions by remember { mutableStateOf(false) }
    var isLocationContentVisible by remember { mutableStateOf(false) }
    val isFabExpanded by remember { mutableStateOf(true) }
    var isCompanyUser by remember { mutableStateOf(false) }
    // Seeded from the current uiState value, so the toolbar has a filter before any emission
    // arrives.
    var currentBusinessTypeFilter by remember {
        mutableStateOf(viewModel.uiState.value.currentBusinessTypeFilterState)
    }
    var systemAnnouncement by remember { mutableStateOf<SystemAnnouncementResponse?>(null) }
    val listState = rememberLazyListState()

    // Observe the view model flows for as long as the lifecycle owner is active
    LaunchedEffect(Unit) {
        // Each uiState emission replaces all list-related state together, so the list, cuisines
        // and flags stay consistent with one another.
        FlowObserver(lifecycleOwner, viewModel.uiState) { state ->
            restaurants = state.visibleList
            cuisines = state.cuisineList
            currentBusinessTypeFilter = state.currentBusinessTypeFilterState
            isLoading = state.isLoading
            isCompanyUser = state.isCompanyUser
            // The list counts as empty when it holds only group headers: [header, header] is
            // empty, [header, restaurant] is not, and an empty list is empty too, because all over
            // no elements is true.
            isEmptyList = state.visibleList.all { it is RestaurantHeaderItem }
            systemAnnouncement = state.systemAnnouncement
        }
        FlowObserver(lifecycleOwner, viewModel.isLoadingFlow) {
            isRefreshing = it
        }
        FlowObserver(lifecycleOwner, viewModel.address) {
            // For a null address only the label changes, and address keeps its last non-null
            // value.
            it?.let {
                addressName = it.addressDisplayName.orEmpty()
                address = it
            } ?: run {
                addressName = context.getString(R.string.address_not_updated)
            }
        }
        FlowObserver(lifecycleOwner, viewModel.filterFlow) {
            filterOptions = it.filterList
            sortPreference = it.sortPreference
            // Derived in the same callback as filterOptions, so the two never disagree.
            hasFilterOptions = it.filterList.isNotEmpty()
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        // The location panel and the scaffold exclude each other; while the panel is visible, the
        // scaffold and the map button leave composition.
        AnimatedVisibility(visible = isLocationContentVisible) {
            DineInLocationContent(
                locationHelper = locationHelper,
                viewModel = viewModel,
                address = address,
                filterOptions = filterOptions,
                restaurants = restaurants,
                onClose = { isLocationContentVisible = false },
                onFilterClick = { isFilterBottomSheetShown = true }
            )
        }

        if (!isLocationContentVisible) {
            // Created inside the conditional, so the toolbar state and its collapse progress are
            // discarded while the location panel shows, then recreated fresh.
            val collapsingToolbarScaffoldState = rememberCollapsingToolbarScaffoldState()
            val toolbarProgress = collapsingToolbarScaffoldState.toolbarState.progress
            // Arguments are positional: the scaffold state, the EnterAlways scroll strategy,
            // false, a shadow modifier and then the toolbar content.
            CollapsingToolbarScaffold(
                collapsingToolbarScaffoldState,
                ScrollStrategy.EnterAlways,
                false,
                Modifier.shadow(8.dp),
                {
                    DineInToolbar(
                        viewModel = viewModel,
                        toolbarProgress = toolbarProgress,
                        addressName = addressName,
                        businessTypeFilter = currentBusinessTypeFilter,
                        filterOptions = filterOptions,
                        sortPreference = sortPreference,
                        onFilterClick = { isFilterBottomSheetShown = true }
                    )
                }
            ) {
                DineInRestaurantList(
                    viewModel = viewModel,
                    pullRefreshState = pullRefreshState,
                    isLoading = isLoading,
                    isEmptyList = isEmptyList,
                    scaffoldState = collapsingToolbarScaffoldState,
                    filterOptions = filterOptions,
                    listState = listState,
                    context = context,
                    cuisines = cuisines,
                    businessTypeFilter = currentBusinessTypeFilter,
                    systemAnnouncement = systemAnnouncement,
                    restaurants = restaurants,
                    isCompanyUser = isCompanyUser
                )
            }
        }

        // Bottom sheet filter
        if (isFilterBottomSheetShown) {
            // Checking an option calls setFilterOption and unchecking calls onFilterToggled;
            // options that are not GalneToOption are ignored. Clear runs onFilterToggled on every
            // selected GalneToOption.
            DineInFilterSheet(
                modifier = Modifier.align(Alignment.BottomEnd),
                selectedRoute = SelectedRoute.SITTING,
                selectedFilters = filterOptions,
                sortPreference = sortPreference,
                filterBottomSheetDineInSource = FilterBottomSheetDineInSource.DINE_IN_PAGE,
                onCheckChange = { checked, option ->
                    (option as? GalneToOption)?.let { if (checked) viewModel.setFilterOption(it, false) else viewModel.onFilterToggled(it, false) }
                },
                onClearClicked = { filterOptions.filterIsInstance<GalneToOption>().forEach { viewModel.onFilterToggled(it, false) } },
                onDismissRequest = { isFilterBottomSheetShown = false }
            )
        }

        // Pull refresh indicator
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = pullRefreshState,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = 24.dp)
        )

        // Drawn last in the Box, so the button sits above the list, the sheet and the indicator.
        if (!isLocationContentVisible) {
            FloatingActionButton(
                onClick = { viewModel.onShowMapClicked() },
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(16.dp),
                shape = RoundedCornerShape(500.dp),
                containerColor = AppColors.Accent,
                elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 4.dp)
            ) {
                // The button content gets the same list state that the restaurant list scrolls.
                DineInFabContent(listState = listState, isExpanded = isFabExpanded)
            }
        }
    }
}

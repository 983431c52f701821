/*
 * Draws a modal bottom sheet for dine-in filtering. It has an optional business-type segment row,
 * a scrolling list with a sort item and one chip per preference option for the selected route, and
 * a clear button shown whenever anything is selected. The sheet holds no filter state of its own:
 * the caller passes selections in and receives changes through onCheckChange, onStateChange,
 * onClearClicked and onDismissRequest. PreferenceCheckbox chips send their toggles up through the
 * same onCheckChange callback that the sort item receives.
 */
package app.filters.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SelectableChipColors
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp

import com.alvora.tbapp.R
import com.alvora.tbapp.features.filters.FilterBottomSheetDineInSource
import com.alvora.tbapp.features.filters.repository.BusinessTypeFilterState
import com.alvora.tbapp.features.restaurants.models.SelectedRoute

import org.koin.androidx.compose.koinViewModel

import app.galneto.PreferenceOption
import app.galneto.SortPreferenceV2
import restaurants.routes.RoutesViewModel
import app.orderoptions.ui.SegmentData
import theme.AppColors

/**
 * Chip for one preference option: a click reports the opposite of checked together with the
 * option, and the selected look swaps the background colour for primary with a white label.
 */
@Composable
fun PreferenceCheckbox(
    checked: Boolean,
    preferences: PreferenceOption,
    onCheckChange: (Boolean, PreferenceOption) -> Unit,
) {
    // Keyed on checked, so a new value from the caller replaces any local flip.
    val checkedState = remember(checked) { mutableStateOf(checked) }
    val onCheckChanged = remember(checked, checkedState, onCheckChange, preferences) {
        {
            // Computed from the checked argument rather than the previous local value, so repeated
            // clicks before the caller recomposes each report the same !checked.
            checkedState.value = !checked
            onCheckChange(checkedState.value, preferences)
        }
    }
    // selected reads checked, not checkedState, so the chip's look changes only when the caller
    // passes a new value.
    FilterChip(
        selected = checked,
        onClick = onCheckChanged,
        label = {
            Text(
                text = preferences.displayName.orEmpty(),
                fontWeight = if (checked) FontWeight.Bold else FontWeight.Normal,
            )
        },
        shape = RoundedCornerShape(16.dp),
        colors = SelectableChipColors(
            containerColor = AppColors.background,
            labelColor = AppColors.primary,
            leadingIconColor = AppColors.primary,
            trailingIconColor = AppColors.primary,
            disabledContainerColor = AppColors.background,
            disabledLabelColor = AppColors.primary,
            disabledLeadingIconColor = AppColors.primary,
            disabledTrailingIconColor = AppColors.primary,
            selectedContainerColor = AppColors.primary,
            disabledSelectedContainerColor = AppColors.background,
            selectedLabelColor = Color.White,
            selectedLeadingIconColor = Color.White,
            selectedTrailingIconColor = Color.White,
        ),
        border = null,
    )
}

/**
 * Bottom sheet that renders the filters the caller supplies and forwards every user action through
 * its callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DineInFilterSheet(
    modifier: Modifier,
    routesViewModel: RoutesViewModel = koinViewModel(),
    state: BusinessTypeFilterState? = null,
    selectedRoute: SelectedRoute,
    selectedFilters: List<PreferenceOption>,
    sortPreference: SortPreferenceV2?,
    filterBottomSheetDineInSource: FilterBottomSheetDineInSource,
    onCheckChange: (Boolean, PreferenceOption) -> Unit,
    onClearClicked: () -> Unit,
    onDismissRequest: () -> Unit,
    onStateChange: ((BusinessTypeFilterState) -> Unit)? = null,
    isDineInOnly: Boolean = false,
) {
    val context = LocalContext.current
    // Container height in pixels divided by density gives dp; e.g. 2400 px at density 3 is 800 dp,
    // which caps the sheet at 680 dp below.
    val screenHeight = LocalWindowInfo.current.containerSize.height / LocalDensity.current.density
    // The sheet opens fully expanded, with no half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Consumes the remaining vertical fling so it is not handed on to the sheet.
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity =
                available.copy(x = 0f)
        }
    }
    // Titles are read from resources when first composed; their order All, Restaurants, Stores is
    // also the index order used to pick BusinessTypeFilterState below.
    val uiSegments = remember {
        mutableStateOf(
            listOf(
                SegmentData<Nothing>(
                    iconResId = null,
                    title = context.getString(R.string.page_dine_in_res_list_segment_all),
                    data = null,
                ),
                SegmentData<Nothing>(
                    iconResId = null,
                    title = context.getString(R.string.page_dine_in_res_list_segment_restaurants),
                    data = null,
                ),
                SegmentData<Nothing>(
                    iconResId = null,
                    title = context.getString(R.string.page_dine_in_res_list_segment_stores),
                    data = null,
                ),
            ),
        )
    }
    // True only when no preference is chosen, no sort is set, and the business type is absent or
    // ALL; it is recomputed when any of these three inputs changes, and it drives both the default
    // segment and the clear button.
    val isAllEnabled = remember(selectedFilters, sortPreference, state) {
        mutableStateOf(
            selectedFilters.isEmpty() && sortPreference == null &&
                (state == null || state == BusinessTypeFilterState.ALL),
        )
    }
    // Status bar padding keeps the sheet's top below the status bar.
    val sheetModifier = modifier
        .windowInsetsPadding(WindowInsets.statusBars)
        .heightIn(max = (screenHeight * 0.85f).dp)
    val sheetCornerRadius = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
    // Remembered per onDismissRequest so the sheet keeps the same lambda across recompositions.
    val onClose = remember(onDismissRequest) { { onDismissRequest() } }
    ModalBottomSheet(
        onDismissRequest = onClose,
        modifier = sheetModifier,
        sheetState = sheetState,
        shape = sheetCornerRadius,
        containerColor = Color.White,
        dragHandle = { BottomSheetDefaults.DragHandle() },
    ) {
        // In dine-in-only mode the business-type segment row is hidden.
        if (!isDineInOnly) {
            // selectedIndex uses state's index when state is set; otherwise it is 0 when nothing
            // is filtered, else 1, e.g. a null state with one chosen filter highlights index 1.
            SegmentButtons(
                segments = uiSegments.value,
                selectedIndex = state?.index
                    ?: if (isAllEnabled.value) 0 else 1,
                onSegmentSelected = { index ->
                    if (index != -1) {
                        // The index picks an enum constant by declaration order, so the segment
                        // order must match entries; -1 is ignored, and a null onStateChange drops
                        // the choice.
                        onStateChange?.invoke(BusinessTypeFilterState.entries[index])
                    }
                },
            )
        }
        LazyColumn(
            modifier = Modifier.nestedScroll(nestedScrollConnection),
        ) {
            // The sort item and its divider form a single first item, placed ahead of the route's
            // options.
            item {
                FilterSortItem(
                    sortPreference = sortPreference,
                    onCheckChange = onCheckChange,
                    routesViewModel = routesViewModel,
                    selectedRoute = selectedRoute,
                    selectedFilters = selectedFilters,
                )
                HorizontalDivider()
            }
            // Options come from routesViewModel for the selected route; each chip is checked when
            // that option is in selectedFilters, compared by equals.
            items(routesViewModel.getRoutesFor(selectedRoute)) { filter ->
                PreferenceCheckbox(
                    checked = filter in selectedFilters,
                    preferences = filter,
                    onCheckChange = onCheckChange,
                )
            }
        }
        HorizontalDivider()
        // The clear button animates in once any filter, sort or non-ALL type is set, and animates
        // out when everything is back to the default.
        AnimatedVisibility(
            visible = !isAllEnabled.value,
        ) {
            ClearFiltersCTA(
                onClear = onClearClicked,
            )
        }
    }
}

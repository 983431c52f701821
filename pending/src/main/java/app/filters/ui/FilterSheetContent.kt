/*
 * Builds the body of the filter bottom sheet: a right-aligned clear action above a vertically
 * scrolling column of chip sections. Which top sections appear depends on source and isDineInOnly,
 * while the preferences, kosher and cuisine sections always show. Each chip section is drawn by a
 * row class invoked inside a FlowRow of at most four chips per row. They all share onFilterToggled
 * and the same selectedFilters list, except the sort section, which compares against
 * selectedOption. The business-type segment control maps taps back to BusinessTypeFilterState
 * through BusinessTypeSelectListener.
 */
package app.filters.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvora.tbapp.R
import com.alvora.tbapp.features.filters.FilterBottomSheetDineInSource
import com.alvora.tbapp.features.filters.repository.BusinessTypeFilterState
import com.alvora.tbapp.features.orderoptions.ui.composable.SegmentControlSource
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import app.galneto.SortPreferenceV2
import app.galneto.GalneToOption
import restaurants.routes.RoutesViewModel
import app.orderoptions.ui.SegmentData
import app.orderoptions.ui.SegmentControl
import app.ui.common.actionTextStyle
import app.ui.common.clickableArea
import app.ui.common.titleTextStyle
import theme.AppColors

@Suppress("LongParameterList")
class FilterSheetContent(private val nestedScrollConnection : NestedScrollConnection,
                         private val onClearClick : () -> Unit,
                         private val isClearEnabled : State<Boolean>,
                         private val source : FilterBottomSheetDineInSource,
                         private val isDineInOnly : Boolean,
                         private val businessType : BusinessTypeFilterState?,
                         private val onBusinessTypeSelected : ((BusinessTypeFilterState) -> Unit)?,
                         private val businessTypes : State<List<SegmentData>>,
                         private val filterState : RoutesViewModel,
                         private val selectedOption : SortPreferenceV2?,
                         private val onFilterToggled : (Boolean, GalneToOption) -> Unit,
                         private val selectedRoute : SelectedRoute,
                         private val selectedFilters : List<GalneToOption>) {
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke(columnScope : ColumnScope) {
        // The outer column takes the caller's nested scroll connection and pads for the navigation
        // bar insets, so the content sits above the system navigation bar.
        Column(modifier = Modifier.nestedScroll(nestedScrollConnection)
            .fillMaxWidth()
            .windowInsetsPadding(WindowInsets.navigationBars)) {
            // The colour is read from isClearEnabled.value, so a change to that State recomposes
            // and recolours this text.
            Text(text = stringResource(id = R.string.page_filters_clear),
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).clickableArea { onClearClick() },
                textAlign = TextAlign.End,
                style = actionTextStyle(if (isClearEnabled.value) AppColors.ActionEnabled else AppColors.ActionDisabled,
                    14.sp))
            // Only this inner column scrolls; the clear action above stays in place while the
            // sections move.
            Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
                // Example: source DINE_IN_PAGE with isDineInOnly true shows this business-type
                // block and hides the sort block below. With isDineInOnly false, this block is
                // hidden and sorting shows. Any other source with isDineInOnly true shows neither.
                if (source == FilterBottomSheetDineInSource.DINE_IN_PAGE && isDineInOnly) {
                    Text(text = stringResource(id = R.string.sorting_names_filter_by),
                        modifier = Modifier.padding(horizontal = 16.dp),
                        style = titleTextStyle(AppColors.SectionTitle, 18.sp))
                    Spacer(modifier = Modifier.height(16.dp))
                    val value = businessTypes.value
                    val value1 = businessTypes.value
                    // A null businessType falls back to the first segment; otherwise its index
                    // picks the highlighted segment, so businessTypes must hold an entry at that
                    // position.
                    val segmentData = value1[businessType?.index ?: 0]
                    // The listener reads businessTypes at tap time. It turns the tapped segment's
                    // position in that list into the entry at the same position in
                    // BusinessTypeFilterState.values(), so segment order must match that order. It
                    // does nothing when onBusinessTypeSelected is null, and remember rebuilds it
                    // only when that callback changes.
                    val businessTypeSelectListener = remember(onBusinessTypeSelected) {
                        BusinessTypeSelectListener(businessTypes, onBusinessTypeSelected)
                    }
                    SegmentControl(value,
                        segmentData,
                        businessTypeSelectListener,
                        Modifier.padding(horizontal = 16.dp)
                            .background(AppColors.SegmentBackground, RoundedCornerShape(16.dp)),
                        source = SegmentControlSource.DINE_IN)
                    HorizontalDivider(modifier = Modifier.padding(vertical = 20.dp),
                        thickness = 1.dp,
                        color = AppColors.Divider)
                }
                if (!isDineInOnly) {
                    Text(text = stringResource(id = R.string.page_sort_title),
                        modifier = Modifier.padding(horizontal = 16.dp),
                        style = titleTextStyle(AppColors.SectionTitle, 18.sp))
                    Spacer(modifier = Modifier.height(16.dp))
                    // With maxItemsInEachRow of 4, six sort chips wrap as 4 then 2, or earlier if
                    // the width runs out; spacedBy puts 8dp between chips in a row.
                    FlowRow(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        maxItemsInEachRow = 4) {
                        // A fresh row object is built on each recomposition and invoked with this
                        // FlowRowScope receiver to emit the chips into the row.
                        DineInSourceRows(source, filterState, selectedOption, onFilterToggled)(this)
                    }
                    HorizontalDivider(modifier = Modifier.padding(vertical = 20.dp),
                        thickness = 1.dp,
                        color = AppColors.Divider)
                }
                // The preferences, kosher and cuisine sections below have no condition and render
                // in every mode.
                Text(text = stringResource(id = R.string.page_filters_preferences_title),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    style = titleTextStyle(AppColors.SectionTitle, 18.sp))
                Spacer(modifier = Modifier.height(16.dp))
                FlowRow(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    maxItemsInEachRow = 4) {
                    // Preference options depend on selectedRoute, unlike the kosher and cuisine
                    // lists, which take no route.
                    RouteFilterRows(filterState, selectedRoute, selectedFilters, onFilterToggled)(this)
                }
                HorizontalDivider(modifier = Modifier.padding(vertical = 20.dp),
                    thickness = 1.dp,
                    color = AppColors.Divider)
                Text(text = stringResource(id = R.string.page_filters_kosher_title),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    style = titleTextStyle(AppColors.SectionTitle, 18.sp))
                Spacer(modifier = Modifier.height(16.dp))
                FlowRow(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    maxItemsInEachRow = 4) {
                    // Kosher and cuisine chips are checked against the same selectedFilters list
                    // as the preferences, and all of them report through onFilterToggled.
                    KosherRows(filterState, selectedFilters, onFilterToggled)(this)
                }
                HorizontalDivider(modifier = Modifier.padding(vertical = 20.dp),
                    thickness = 1.dp,
                    color = AppColors.Divider)
                Text(text = stringResource(id = R.string.page_filters_cuisines_title),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    style = titleTextStyle(AppColors.SectionTitle, 18.sp))
                Spacer(modifier = Modifier.height(16.dp))
                FlowRow(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    maxItemsInEachRow = 4) {
                    // The cuisine section closes the list without a trailing divider.
                    CuisineRows(filterState, selectedFilters, onFilterToggled)(this)
                }
            }
        }
    }
}

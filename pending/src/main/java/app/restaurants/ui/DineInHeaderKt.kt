/*
 * Builds the restaurant-list header as one padded column: an address button, a three-way segment
 * control in dine-in mode only, then a search field next to a filter icon with a count badge. The
 * source parameter decides dine-in mode, which controls whether the segments show and which search
 * hint appears. The count drives both the filter icon choice and the badge. Each click is passed
 * straight to its callback, except segment picks, which are first turned into a
 * BusinessTypeFilterState by index. The only state kept is the remembered segment list.
 */
package app.restaurants.ui

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Badge
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.alvora.tbapp.R
import com.alvora.tbapp.features.filters.repository.BusinessTypeFilterState
import com.alvora.tbapp.features.orderoptions.ui.composable.SegmentControlSource
import com.alvora.tbapp.features.restaurants.list.dine_in.compose.ResListAndDineInHeaderSource
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import app.orderoptions.ui.SegmentControl
import app.orderoptions.ui.SegmentData
import app.search.ui2.SearchField
import app.groceries.ui.ColorTokens
import ralvolor.appClickable
import modifiers.automationTag
import app.ui.testing.testTagRoot

@Composable
fun DineInHeader(
    state: BusinessTypeFilterState? = null,
    selectedRoute: SelectedRoute,
    searchElevation: Float,
    userAddressText: String,
    source: ResListAndDineInHeaderSource,
    count: Int,
    onAddressClicked: () -> Unit,
    onSearchClicked: () -> Unit,
    onFilterClicked: () -> Unit,
    onSegmentChange: (BusinessTypeFilterState) -> Unit,
) {
    val resources = LocalContext.current
    // The titles are resolved once and remembered. The list order is what gives each segment the
    // index that is matched against BusinessTypeFilterState.index when reading and reporting the
    // selection.
    val segments = remember {
        mutableStateOf(
            listOf(
                SegmentData(
                    title = resources.getString(R.string.page_dine_in_res_list_segment_all),
                ),
                SegmentData(
                    title = resources.getString(R.string.page_dine_in_res_list_segment_restaurants),
                ),
                SegmentData(
                    title = resources.getString(R.string.page_dine_in_res_list_segment_stores),
                ),
            )
        )
    }
    // Any positive count picks the checked icon; zero or less picks the unchecked one. For
    // example, count 3 gives the checked icon plus a badge reading 3, and count 0 gives the
    // unchecked icon with no badge.
    val filterIconRes = if (count > 0) {
        R.drawable.ic_filter_button_chcked
    } else {
        R.drawable.ic_filter_button_unchecked
    }

    // Only the DINE_IN_PAGE source counts as dine-in; every other source hides the segments and
    // uses the restaurant search hint.
    val isDineIn = source == ResListAndDineInHeaderSource.DINE_IN_PAGE

    Column(
        modifier = Modifier
            .background(e2.x0_2.f)
            .fillMaxWidth()
            .padding(vertical = 12.dp)
            .padding(horizontal = 16.dp)
            .testTagRoot(),
    ) {
        // The status bar padding sits on this first child, so only the address row is pushed below
        // the status bar.
        UserAddressButton(
            modifier = Modifier.statusBarsPadding().automationTag("userAddressButtonTag"),
            text = userAddressText,
            route = selectedRoute,
            isDineIn = isDineIn,
            onClick = onAddressClicked,
        )

        if (isDineIn) {
            Spacer(modifier = Modifier.height(16.dp))

            SegmentControl(
                segments = segments.value,
                selected = segments.value[state?.index ?: 0],
                onSegmentChange = { segment ->
                    // Maps the picked segment back to the filter state with the same index.
                    val index = segments.value.indexOf(segment)
                    BusinessTypeFilterState.entries.firstOrNull { it.index == index }?.let(onSegmentChange)
                },
                source = SegmentControlSource.DINE_IN,
            )
        }

        // This gap is always added, so it separates the search row from either the address button
        // or the segments.
        Spacer(modifier = Modifier.height(16.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight lets the search field take all the width left after the filter icon.
            SearchField(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 12.dp),
                elevation = searchElevation,
                hint = if (isDineIn) {
                    stringResource(R.string.page_dine_in_res_list_search_hint)
                } else {
                    stringResource(R.string.look_for_a_restaurant_or_a_kitchen_type)
                },
                onClick = {
                    onSearchClicked()
                },
            )

            Box {
                Image(
                    painter = painterResource(filterIconRes),
                    contentDescription = null,
                    modifier = Modifier.appClickable {
                        onFilterClicked()
                    },
                )
                // The badge is drawn only for a positive count and is pinned to the icon's
                // bottom-start corner inside the Box.
                if (count > 0) {
                    Badge(
                        modifier = Modifier.align(Alignment.BottomStart),
                        containerColor = ColorTokens.badgeBackground,
                    ) {
                        Text(text = count.toString())
                    }
                }
            }
        }
    }
}

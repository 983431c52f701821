/*
 * Renders a restaurant's opening hours. RouteSelector shows a title, a delivery/pickup switch when
 * there are several options, and one OpeningTimesTab for each option that fits the chosen route.
 * Each tab has one row per day, with the short day name on the left and that day's time ranges
 * stacked on the right. The selected segment is remembered local state, so picking another route
 * filters the same option list again on recomposition.
 */
package app.dinein.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.groceries.ui.ColorTokens.divider as backgroundColor
import com.alvora.tbapp.R
import com.alvora.tbapp.features.orderoptions.ui.composable.SegmentControlSource
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import restaurants.about.OpenTimeOption
import app.filters.ui.SegmentButtons
import app.orderoptions.ui.SegmentData
import ralvolor.boldTextStyle
import ralvolor.regularTextStyle
import app.groceries.ui.ColorTokens

@Composable
fun OpeningTimesTab(modifier: Modifier, tabInfo: OpenTimeOption) {
    // The array must list day names in the order that dayOfWeek counts them, starting from 1.
    val weekDays =
        LocalResources.current.getStringArray(R.array.weekdays_array)
    Column(
        modifier = modifier,
    ) {
        tabInfo.openTimesItems.forEachIndexed { index, data ->
            Row(
                modifier = Modifier.fillMaxWidth(),
            ) {
                // dayOfWeek is 1-based: a value of 3 reads weekDays[2], and take(3) keeps its
                // first three characters. A shorter name is shown whole, and 0 or a value past the
                // array's end throws.
                Text(
                    text = weekDays[data.dayOfWeek - 1].take(3),
                    modifier = Modifier.weight(1f),
                    style = regularTextStyle(
                        color = ColorTokens.primary,
                        fontSize = 14.sp
                    )
                )
                Column {
                    // Each range of the day gets its own line, in list order.
                    data.ranges.forEach { item ->
                        // time ranges are always laid out left to right
                        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                            RangeItemRenderer(item)
                        }
                    }
                }
            }
            // Dividers go only between rows, so seven days give six dividers and a single day
            // gives none.
            if (index < tabInfo.openTimesItems.size - 1) {
                HorizontalDivider(
                    modifier = Modifier.padding(vertical = 16.dp),
                    thickness = 1.dp,
                    color = backgroundColor
                )
            }
        }
    }
}

@Composable
fun RouteSelector(
    openTimesItems: ArrayList<OpenTimeOption>
) {
    val context = LocalContext.current
    // This is remembered without keys, so both titles are read from the context once and kept
    // while this call stays in the composition.
    val segments = remember {
        mutableStateOf(
            listOf(
                SegmentData<SelectedRoute>(
                    iconResId = null, title = context.getString(R.string.dialog_selected_route_delivery),
                    data = SelectedRoute.DELIVERY
                ),
                SegmentData<SelectedRoute>(
                    iconResId = null, title = context.getString(R.string.dialog_selected_route_pickup),
                    data = SelectedRoute.PICKUP
                )
            )
        )
    }
    // indexOf(first()) is always 0, so the DELIVERY segment is selected at start.
    val selectedIndex = remember { mutableIntStateOf(segments.value.indexOf(segments.value.first())) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 20.dp)
    ) {
        Text(
            text = stringResource(R.string.page_restaurant_opening_hours_title),
            style = boldTextStyle(color = ColorTokens.primary, fontSize = 18.sp)
        )
        Spacer(modifier = Modifier.height(20.dp))

        // the route switch is only offered when there is more than one set of opening times
        if (openTimesItems.size > 1) {
            SegmentButtons(
                segments = segments.value,
                selectedIndex = selectedIndex.intValue,
                onSegmentSelected = { selectedIndex.intValue = it },
            )
            Spacer(Modifier.height(20.dp))
        }

        // Only options whose route matches the selected segment are drawn. While the switch is
        // hidden the single option is drawn whatever its route.
        openTimesItems.filter {
            // With one delivery and one pickup option and index 1 selected, only the PICKUP option
            // passes. If no option has the selected route, nothing is drawn under the switch, and
            // if two options match, both are drawn.
            openTimesItems.size <= 1 || it.selectedRoute == segments.value[selectedIndex.intValue].data
        }.forEach {
            OpeningTimesTab(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp), it
            )
        }
    }
}

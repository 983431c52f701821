/*
 * Shows the future delivery dates and times as one scrolling wheel and reports the item the user
 * settles on. A one-time effect turns every date's time entries into picker items, sorts them by
 * time key and stores them in remembered state; until that list is filled, nothing is drawn. The
 * starting index then comes from the given order time, and a second effect reports the date and
 * time pair whenever scrolling starts or stops. Each row shows the time label, larger at the
 * current index, plus a free delivery badge when the item's rule is a future rule with a zero fee.
 */
package app.orderoptions.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.groceries.ui.ColorTokens
import app.ui.widgets.VerticalWheelPicker
import app.ui.widgets.rememberWheelPickerState
import com.alvora.tbapp.R
import com.alvora.tbapp.features.orderoptions.models.OrderTime
import com.alvora.tbapp.features.restaurants.models.AvailableFutureDatesAndTimesItem
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import ralvolor.boldTextStyleDefaults
import delivery.rules.DeliveryRuleUtils
import norsara.com.core.collections.isNullOrEmpty

@Composable
fun SdfoWheelPicker(
    restaurantData: RestaurantData,
    availableFutureDatesAndTimesItem: List<AvailableFutureDatesAndTimesItem>,
    time: OrderTime?,
    showLogo: Boolean,
    onDateAndTimeSelected: (Pair<String, String>, Pair<String, String>) -> Unit, // date, time
) {
    // Holds the flattened, sorted items; it starts empty, so the first composition returns early
    // at the emptiness check below.
    val currentItemsWithDate = remember { mutableStateOf(listOf<WheelPickerItem>()) }
    // Keyed on Unit, so it runs once each time this composable enters composition; later changes
    // to the incoming date list do not rebuild the items.
    LaunchedEffect(Unit) {
        val itemsWithDate = mutableListOf<WheelPickerItem>()
        // Each date adds one item per entry of its times map, carrying the date's own fields and
        // rule id next to that time's key and value.
        availableFutureDatesAndTimesItem.forEach { date ->
            val timesForDate = date.timesMap.map { time ->
                WheelPickerItem(
                    timeValue = time.value,
                    timeKey = time.key,
                    formattedDate = date.formatedDate,
                    date = date.date ?: "",
                    ruleId = date.ruleId,
                )
            }
            itemsWithDate.addAll(timesForDate)
        }
        // Sorting uses only the time key, so items from different dates interleave: date A with
        // keys 3 and 1 and date B with key 2 end up ordered 1, 2, 3.
        currentItemsWithDate.value = itemsWithDate.sortedWith(TimeLabelComparator())
    }

    // Returning here skips the remembers below on the first pass, so they are created only once
    // the list holds items.
    if (currentItemsWithDate.value.isNullOrEmpty()) {
        return
    }

    // First evaluated after the list is filled, so the index refers to the sorted list; it falls
    // back to 0 when time is null or no key matches.
    val currentSelectedItemIndex = remember {
        mutableIntStateOf(currentItemsWithDate.value.indexOfFirst { it.timeKey == time?.time?.key }.coerceAtLeast(0))
    }

    // The wheel starts at the remembered index, which is 0 when nothing matched.
    val state = rememberWheelPickerState(currentSelectedItemIndex.intValue)
    // The key flips between true and false as scrolling starts and stops, and each flip relaunches
    // the effect, which reports the item at the first visible index; it also runs on first
    // composition, which reports the starting item.
    LaunchedEffect(state.lazyListState.isScrollInProgress.not()) {
        val selectedItem = currentItemsWithDate.value[state.lazyListState.firstVisibleItemIndex]
        // Dates go out as (date, formatted date) and times as (time key, time value).
        onDateAndTimeSelected(Pair(selectedItem.date, selectedItem.formattedDate), Pair(selectedItem.timeKey, selectedItem.timeValue))
    }

    VerticalWheelPicker(
        itemCount = currentItemsWithDate.value.size,
        state = state,
        modifier = Modifier.padding(vertical = 12.dp),
        35,
        2,
        false,
        {},
        null,
    ) { index ->
        Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
            // Only the item at the picker's current index gets the 18 sp primary text and takes
            // the remaining row width; every other item uses 12 sp secondary text.
            if (state.currentIndex == index) {
                Text(
                    text = currentItemsWithDate.value[index].timeValue,
                    style = boldTextStyleDefaults(weight = 12, color = ColorTokens.textPrimary, fontSize = 18.sp),
                    modifier = Modifier.weight(1f),
                )
            } else {
                Text(
                    text = currentItemsWithDate.value[index].timeValue,
                    style = boldTextStyleDefaults(weight = 12, color = ColorTokens.textSecondary, fontSize = 12.sp),
                )
            }
            // The badge shows only when the item's rule id matches a delivery rule that
            // DeliveryRuleUtils.isFutureRule accepts and whose delivery fee is exactly 0.0; the
            // first future rule with that id decides.
            restaurantData.deliveryRules.filter { deliveryRule ->
                DeliveryRuleUtils.isFutureRule(deliveryRule)
            }.firstOrNull { deliveryRule ->
                deliveryRule.id == currentItemsWithDate.value[index].ruleId
            }?.takeIf {
                it.deliveryFee == 0.0
            }?.let {
                Spacer(modifier = Modifier.width(4.dp))
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.background(ColorTokens.badgeBackground, RoundedCornerShape(4.dp)).padding(horizontal = 4.dp),
                ) {
                    // The logo and its 1 dp gap appear before the badge text only when showLogo is
                    // set.
                    if (showLogo) {
                        Image(painterResource(R.drawable.ic_10bis_logo), contentDescription = null, modifier = Modifier.size(11.dp))
                        Spacer(modifier = Modifier.width(1.dp))
                    }
                    Text(
                        stringResource(R.string.page_restaurant_delivery_free),
                        style = boldTextStyleDefaults(weight = 12, color = ColorTokens.badgeText, fontSize = 12.sp),
                    )
                }
            }
        }
    }
}

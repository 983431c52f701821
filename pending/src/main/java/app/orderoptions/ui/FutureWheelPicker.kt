/*
 * Shows two wheels side by side, one listing available future dates and one listing the times of
 * the selected date, built from a list of date items that each carry a map of time keys to display
 * values. The grouped list is built once in an effect, and until it is filled the function draws
 * nothing. The date wheel's position is copied into dateIndex, which sets the time wheel's count
 * and labels. Whenever the combined not-scrolling flag of both wheels changes, the callback gets
 * the date with its formatted date and the time key with its display value.
 */
package app.orderoptions.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.alvora.tbapp.features.orderoptions.models.OrderTime
import com.alvora.tbapp.features.restaurants.models.AvailableFutureDatesAndTimesItem
import norsara.com.core.collections.isNullOrEmpty
import kotlinx.coroutines.flow.mapNotNull
import wheelpicker.WheelPicker
import wheelpicker.rememberWheelPickerState

@Composable
fun FutureWheelPicker(
    availableFutureDatesAndTimesItem: List<AvailableFutureDatesAndTimesItem>,
    time: OrderTime?,
    onDateAndTimeSelected: (Pair<String?, String?>, Pair<String?, String?>) -> Unit
) {
    val wheelItems = remember {
        mutableStateOf<List<FutureWheelPickerItem>>(emptyList())
    }


    // Keyed on Unit, so this runs only once and later changes to the input list are not regrouped;
    // for example, two items with the same dates and time maps {"10:00"="10 AM"} and {"09:00"="9
    // AM"} give times ["09:00","10:00"] and values ["9 AM","10 AM"].
    LaunchedEffect(Unit) {
        // Items are grouped by formatted date and date, joined with "***"
        wheelItems.value = availableFutureDatesAndTimesItem.groupBy {
            "${it.formatedDate}***${it.date}"
        }.map {
            // The key always contains "***", so the fallback to the whole key is never used. Times
            // from every item sharing a key are merged, and keys and values are kept paired and
            // sorted by key.
            FutureWheelPickerItem(it.key.substringBefore("***"), it.key.substringAfter("***", it.key),
                it.value.flatMap { item -> item.timesMap.entries }.sortedBy { e -> e.key }.map { e -> e.key },
                it.value.flatMap { item -> item.timesMap.entries }.sortedBy { e -> e.key }.map { e -> e.value })
        }
    }
    // On the first composition this returns before any later remember runs, so those initial
    // values are computed only after the grouped list is filled.
    if (wheelItems.value.isNullOrEmpty()) return

    val date = time?.date?.key
    val timeKey = time?.time?.key

    // Index of the ordered date, -1 when it is not in the list
    val initialDateIndex = remember {
        mutableIntStateOf(wheelItems.value.indexOfFirst { it.date == date })
    }

    val dateIndex = remember {
        // For example, dates [A, B, C] with ordered date B start at index 1, while a null or
        // unknown date gives -1 and so index 0.
        mutableIntStateOf(if (initialDateIndex.intValue == -1) 0 else initialDateIndex.intValue)
    }

    val timeIndex = remember {
        // Falls back to 0 when the ordered date or time is absent.
        mutableIntStateOf(
            wheelItems.value.find { item -> item.date == date }
                ?.times?.indexOfFirst {
                    // Keys are matched against the ordered time only within the ordered date's
                    // times.
                    it == timeKey
                }?.takeIf { it >= 0 } ?: 0
        )
    }

    val w1 = rememberWheelPickerState(initialItem = dateIndex.intValue)
    // The effect restarts on each index change; null indices are dropped, and the stored index
    // makes the time wheel recompose with that date's times.
    LaunchedEffect(w1.currentIndex) {
        snapshotFlow {
            w1.currentIndex
        }.mapNotNull { it }
            .collect {
                dateIndex.intValue = it
            }
    }

    // Reading these flags recomposes this function when either wheel starts or stops scrolling,
    // which flips the effect key below.
    val isScrollingInProgress = w1.lazyListState.isScrollInProgress
    val w2 = rememberWheelPickerState(initialItem = timeIndex.intValue)
    val isScrollingInProgress2 = w2.lazyListState.isScrollInProgress
    // Reports the selection once both wheels have stopped scrolling
    LaunchedEffect(key1 = !isScrollingInProgress && !isScrollingInProgress2) {
        // Because the key is a boolean, this also runs on first composition and when scrolling
        // starts, reporting the indices held at that moment.
        val dateItem = wheelItems.value[dateIndex.intValue]
        // Key and display value are read at the same index, so the two stay matched.
        onDateAndTimeSelected(dateItem.date to dateItem.formattedDate, dateItem.times[w2.currentIndex] to dateItem.timesValues[w2.currentIndex])

    }


    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        WheelPicker(
            itemCount = wheelItems.value.map {
                it.formattedDate
            }.size,
            state = w1,
            modifier =  Modifier.weight(1f).padding(vertical = 12.dp),
            itemHeight = 35.dp,
            2,
            false,
            {},
            null
        ) { index ->
            wheelItems.value[index].formattedDate
        }

        // Sized from the stored date index; labels out of range show as an empty string.
        WheelPicker(
            itemCount = wheelItems.value[dateIndex.intValue].times.size,
            state = w2,
            modifier =  Modifier.weight(1f).padding(vertical = 12.dp),
            itemHeight = 35.dp,
            2,
            false,
            {},
            null
        ) { index ->
            wheelItems.value.getOrNull(dateIndex.intValue)?.times?.getOrNull(index) ?: ""
        }
    }
}

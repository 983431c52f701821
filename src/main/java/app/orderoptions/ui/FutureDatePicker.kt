package app.orderoptions.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.orderoptions.viewmodel.OrderOptionsViewModelBase
import com.alvora.tbapp.features.orderoptions.models.OrderTime
import com.alvora.tbapp.features.restaurants.models.AvailableFutureDatesAndTimesItem
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import features.orderoptions.state.TimeKeyValue

/**
 * The date and time choice under a selected Future delivery rule (the picker's FutureDatesSection): the dates
 * (left out when there is a single one), then the chosen date's times. A tap on a time makes it the view model's
 * future order time (date key dd/MM/yyyy with its label, time key with its range), which the confirm then uses.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun FutureDatePicker(
    viewModel: OrderOptionsViewModelBase,
    restaurantData: RestaurantData,
    orderTime: OrderTime?,
    items: List<AvailableFutureDatesAndTimesItem>,
    isSingleDate: Boolean,
    isEnable: Boolean,
) {
    var chosen by remember { mutableStateOf(orderTime as? OrderTime.Future) }
    var dateIndex by remember { mutableIntStateOf(items.indexOfFirst { it.date == orderTime?.date?.key }.coerceAtLeast(0)) }
    val day = items.getOrNull(dateIndex) ?: return
    Column(Modifier.padding(12.dp)) {
        if (!isSingleDate) {
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                items.forEachIndexed { index, item ->
                    FilterChip(selected = index == dateIndex, enabled = isEnable, onClick = { dateIndex = index }, label = { Text(item.formatedDate) })
                }
            }
        }
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            day.timesMap.forEach { (time, range) ->
                FilterChip(
                    selected = chosen?.date?.key == day.date && chosen?.time?.key == time,
                    enabled = isEnable,
                    onClick = {
                        val future = OrderTime.Future(TimeKeyValue(day.date.orEmpty(), day.formatedDate), TimeKeyValue(time, time), TimeKeyValue(range, range))
                        chosen = future
                        viewModel.selectFutureOrderTime(future)
                    },
                    label = { Text(range) },
                )
            }
        }
    }
}

package app.dinein.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.groceries.ui.ColorTokens
import com.alvora.tbapp.features.restaurants.models.RangesItem
import ralvolor.regularTextStyle

/**
 * One opening-time range: the start and end times joined with " - ", so 09:00 and 17:00 become
 * "09:00 - 17:00".
 */
@Composable
fun RangeItemRenderer(rangesItem: RangesItem) {
    Text(rangesItem.startTime + " - " + rangesItem.endTime, style = regularTextStyle(0, 28, ColorTokens.regularText, 14.sp))
}

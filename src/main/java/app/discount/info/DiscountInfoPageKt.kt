package app.discount.info

import android.content.Context
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.alvora.tbapp.R
import com.alvora.tbapp.features.restaurants.discounts.models.ActivityTimes
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import app.discounts.DiscountsViewModel
import localization.LocaleManager
import org.koin.androidx.compose.koinViewModel
import app.groceries.ui.ColorTokens
import typography.ColorTokensTextStyles

/**
 * Represents a single row in the page.
 *
 * @param label The label for the row.
 * @param value The value for the row.
 */
@Composable
fun DiscountInfoRow(label: String, value: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label gets a tenth of the row width, and the value takes what remains after the 17dp
        // gap.
        Text(
            text = label,
            modifier = Modifier.fillMaxWidth(0.1f),
            style = ColorTokensTextStyles.bold(color = ColorTokens.primary, fontSize = 14.sp),
        )
        Spacer(modifier = Modifier.width(17.dp))
        Text(
            text = value,
            style = ColorTokensTextStyles.regular(color = ColorTokens.primary, fontSize = 14.sp),
        )
    }
}

/**
 * A bottom sheet for displaying discount information.
 *
 * @param viewModel The view model for the bottom sheet.
 * @param modifier The modifier for the bottom sheet.
 * @param routeIndex Passed along with [selectedRoute] when requesting the discount info.
 * @param selectedRoute The name of the selected route.
 * @param onDismissRequest The callback for dismissing the bottom sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DiscountInfoBottomSheet(
    viewModel: DiscountsViewModel = koinViewModel(),
    modifier: Modifier,
    routeIndex: Int,
    selectedRoute: String,
    onDismissRequest: () -> Unit
) {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val context = LocalContext.current
    // valueOf throws if selectedRoute is not a SelectedRoute constant name. Because it is
    // remembered, later values of selectedRoute are ignored.
    val selectedRouteState = remember { mutableStateOf(SelectedRoute.valueOf(selectedRoute)) }
    val details = remember { mutableStateOf("") }
    val expirationDate = remember { mutableStateOf("") }
    val activityTimes = remember { mutableStateOf(emptyList<ActivityTimes>()) }
    // Starts true, so the sheet counts as loading until the first Failed or Success result
    // arrives.
    val isLoading = remember { mutableStateOf(true) }
    val isError = remember { mutableStateOf(false) }
    val weekDays = LocalResources.current.getStringArray(R.array.weekdays_array)
    // Skipping the partial state opens the sheet fully expanded.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Keyed on Unit, so the request runs once per entry into composition; a new routeIndex or
    // selectedRoute does not trigger another request.
    LaunchedEffect(Unit) {
        viewModel.requestDiscounts(routeIndex, selectedRoute)
    }

    // This collector runs in its own coroutine, separate from the request above.
    LaunchedEffect(Unit) {
        DiscountInfoSheetEffect(
            lifecycle,
            viewModel,
            isLoading,
            isError,
            details,
            expirationDate,
            activityTimes
        )
    }

    ModalBottomSheet(
        onDismissRequest = { onDismissRequest() },
        modifier = modifier.windowInsetsPadding(WindowInsets.statusBars),
        sheetState = bottomSheetState,
        containerColor = Color.White,
        dragHandle = { BottomSheetDefaults.DragHandle() },
    ) {
        DiscountInfoBottomSheetContent(
            isLoading,
            isError,
            details,
            activityTimes,
            weekDays,
            context,
            expirationDate,
            selectedRouteState
        )(this)
    }
}

/**
 * Formats a list of time ranges for a given activity.
 *
 * @param activityTime The activity to format.
 * @param weekDays The names of the days of the week.
 * @param context The context used to load the all-day label.
 *
 * @return The abbreviated day name paired with its formatted time ranges, or null if the day is not in [weekDays].
 */
fun formatActivityTime(activityTime: ActivityTimes, weekDays: Array<String>, context: Context) =
    weekDays.getOrNull(activityTime.dayOfWeek - 1)?.let { day ->
        val isRtl = LocaleManager.isHebrew()
        // In Hebrew the range is written with its ends swapped
        val timesListOfDay = activityTime.ranges.map {
            if (isRtl) {
                "${it.endTime} - ${it.startTime}"
            } else {
                "${it.startTime} - ${it.endTime}"
            }
        }
        // This uses the same swapped order as the ranges, so the check matches in either
        // direction. For example, in Hebrew the range 00:00–23:59 becomes "23:59 - 00:00" and
        // equals this value.
        val fullDayTimes = if (isRtl) "23:59 - 00:00" else "00:00 - 23:59"
        // none { it != fullDayTimes } is also true when ranges is empty, so an empty list shows
        // the all-day label.
        val timesRangeOfDay = if (timesListOfDay.none { it != fullDayTimes }) context.getString(R.string.page_discount_info_all_day)
        else {
            timesListOfDay.joinToString(", ")
        }
        // The day name is cut to its first three characters.
        day.take(3) to timesRangeOfDay
    }

/*
 * Builds the body of the discount info bottom sheet as a ColumnScope lambda that reads
 * caller-owned MutableState values, so Compose redraws it when the caller updates them. While
 * loading it shows a placeholder, and on error it shows a general message. Otherwise it shows up
 * to three optional sections (description, activity times and valid-until date), each drawn only
 * when non-empty and closed by a divider. These are followed by conditions text whose second
 * paragraph depends on the selected route. The whole column scrolls vertically so long content
 * stays reachable.
 */
package app.discount.info

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.groceries.ui.ColorTokens
import typography.TextStyles
import com.alvora.tbapp.R
import com.alvora.tbapp.features.restaurants.discounts.models.ActivityTimes
import com.alvora.tbapp.features.restaurants.models.SelectedRoute

/**
 * Returns the lambda instead of drawing directly, so the states are read only when the sheet
 * invokes it. dayNames and context are only passed through to formatActivityTime for each row.
 */
internal fun DiscountInfoBottomSheetContent(
    isLoading: MutableState<Boolean>,
    isError: MutableState<Boolean>,
    description: MutableState<String>,
    activityTimes: MutableState<List<ActivityTimes>>,
    dayNames: Array<String>,
    context: Context,
    validUntil: MutableState<String>,
    selectedRoute: MutableState<SelectedRoute>,
): @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier
            .padding(bottom = 16.dp)
            .verticalScroll(rememberScrollState()),
    ) {
        // Loading is checked before the error flag, so an error left over from an earlier request
        // is hidden while a new one runs.
        if (isLoading.value) {
            DiscountInfoPlaceholder()
        } else if (isError.value) {
            // A failed request leaves no discount to show, so its message replaces the sections.
            Text(
                text = stringResource(R.string.error_message_general),
                modifier = Modifier.padding(16.dp),
                style = TextStyles.bodyStyle(ColorTokens.textPrimary, 14.sp),
            )
        } else {
            // An empty description skips its title, text and divider together, so no heading is
            // left without content.
            if (description.value.isNotEmpty()) {
                Spacer(modifier = Modifier.height(24.dp))
                Text(
                    text = stringResource(R.string.page_discount_info_title),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    style = TextStyles.titleStyle(ColorTokens.textPrimary, 18.sp),
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = description.value,
                    modifier = Modifier.padding(horizontal = 16.dp),
                    style = TextStyles.bodyStyle(ColorTokens.textPrimary, 14.sp),
                )
                HorizontalDivider(
                    modifier = Modifier.padding(vertical = 16.dp),
                    thickness = 1.dp,
                    color = ColorTokens.divider,
                )
            }
            if (activityTimes.value.isNotEmpty()) {
                Text(
                    text = stringResource(R.string.page_discount_info_activity_times),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    style = TextStyles.titleStyle(ColorTokens.textPrimary, 18.sp)
                        .copy(lineHeight = 26.sp),
                )
                Spacer(modifier = Modifier.height(8.dp))
                // Each ActivityTimes entry becomes one row, labelled by the first part of the
                // formatted pair and valued by the second. If formatting yields null, both sides
                // fall back to empty text, but the row is still drawn.
                for (times in activityTimes.value) {
                    DiscountInfoRow(
                        formatActivityTime(times, dayNames, context)?.first ?: "",
                        formatActivityTime(times, dayNames, context)?.second ?: "",
                    )
                }
                HorizontalDivider(
                    modifier = Modifier.padding(vertical = 16.dp),
                    thickness = 1.dp,
                    color = ColorTokens.divider,
                )
            }
            // The valid-until string is shown exactly as stored in the state, with no formatting
            // here.
            if (validUntil.value.isNotEmpty()) {
                Text(
                    text = stringResource(R.string.page_discount_info_valid_until),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    style = TextStyles.titleStyle(ColorTokens.textPrimary, 18.sp),
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = validUntil.value,
                    modifier = Modifier.padding(horizontal = 16.dp),
                    style = TextStyles.bodyStyle(ColorTokens.textPrimary, 14.sp),
                )
                HorizontalDivider(
                    modifier = Modifier.padding(vertical = 16.dp),
                    thickness = 1.dp,
                    color = ColorTokens.divider,
                )
            }
            // The conditions are shown whenever loading is done without an error, even if every
            // section above is empty.
            Text(
                text = stringResource(R.string.page_discount_info_conditions_text),
                modifier = Modifier.padding(horizontal = 16.dp),
                textAlign = TextAlign.Start,
                style = TextStyles.bodyStyle(ColorTokens.textSecondary, 12.sp),
            )
            // Only SITTING selects the dine-in conditions; every other SelectedRoute value gets
            // the delivery-or-pickup text.
            Text(
                text = stringResource(
                    if (selectedRoute.value == SelectedRoute.SITTING) {
                        R.string.page_discount_info_conditions_for_dine_in
                    } else {
                        R.string.page_discount_info_conditions_for_delivery_or_pickup
                    },
                ),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 16.dp),
                textAlign = TextAlign.Start,
                style = TextStyles.bodyStyle(ColorTokens.textSecondary, 12.sp),
            )
        }
    }
}

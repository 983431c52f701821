/*
 * Drives the countdown from a coroutine. Each minute it lowers remainingMinutes by one and
 * rebuilds trackerTextState from the current etaTime via getFakeCounterInfo. Once the count is at
 * 0, it keeps rebuilding the tracker text every minute. It returns on cancellation, when the count
 * leaves 0, or at once for a negative start.
 */
package app.order.confirmation

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.alvora.tbapp.features.order.post.orderconfirmation.views.compose.components.ODTrackerState
import kotlinx.coroutines.delay
import orderconfirmation2.OrderConfirmationRestaurant
import java.time.ZonedDateTime

suspend fun fakeCounterTickerJob(
    context: Context,
    orderInfo: OrderConfirmationRestaurant,
    remainingMinutes : MutableIntState,
    etaTime : MutableState<ZonedDateTime>,
    trackerTextState: MutableState<Triple<String, String, ODTrackerState>>
) {
    // Delays for every 1 min and reduce time by 1 min until it reaches 0
    if (remainingMinutes.intValue > 0) {
        // Each delay comes before its update, so a start of 3 reaches 0 after three minutes and
        // three tracker refreshes.
        do {
            delay(60000L)
            remainingMinutes.intValue = remainingMinutes.intValue - 1
            trackerTextState.value = getFakeCounterInfo(
                context = context,
                initTime = etaTime.value,
                vendorName = orderInfo.name
            )
        } while (remainingMinutes.intValue > 0)
    }

    // Once the counter is at 0, keep refreshing the tracker text every minute
    if (remainingMinutes.intValue == 0) {
        // Loops while the value stays 0; a write elsewhere that changes it ends the function.
        do {
            delay(60000L)
            trackerTextState.value = getFakeCounterInfo(
                context = context,
                initTime = etaTime.value,
                vendorName = orderInfo.name
            )
        } while (remainingMinutes.intValue == 0)
    }
}

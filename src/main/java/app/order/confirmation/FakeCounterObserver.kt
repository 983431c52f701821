/*
 * Lifecycle observer that, each time its owner resumes, works out the whole minutes left until the
 * target time and writes them into a Compose int state.
 */
package app.order.confirmation

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

class FakeCounterObserver(private val counter: MutableIntState, private val targetTime: MutableState<ZonedDateTime>) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            val actualTargetTime = targetTime.value
            val newEstimatedTime = ZonedDateTime.now(ZoneId.of("Asia/Jerusalem"))
            // between truncates toward zero, and any result that is not positive becomes 0. For
            // example, 150 seconds left gives 2, and a target in the past gives 0.
            counter.intValue = ChronoUnit.MINUTES.between(newEstimatedTime, actualTargetTime).toInt().takeIf { it > 0 } ?: 0
        }
    }
}

/*
 * An action whose behaviour is chosen by actionType. With 0, targetScope is a FocusManager and
 * focus moves Down. With 1, the String input and targetScope, cast to a callback, go to
 * ShortTextQuestionKt.d. Any other value returns targetScope cast to TelemetryTracker.
 */
package app.compose.screens

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import app.telemetry2.TelemetryTracker
import io.intercom.android.sdk.survey.ui.questiontype.text.ShortTextQuestionKt

class ActionLambda(
    val targetScope: Any,
    val actionType: Int
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        return when (actionType) {
            0 -> {
                val focusManager = targetScope as FocusManager
                // Moves the focus down to the next field
                focusManager.moveFocus(FocusDirection.Down)
                Unit
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val onTopicClick = targetScope as Function1<String, Unit>
                // A null or non-String input throws here.
                ShortTextQuestionKt.d(input as String, onTopicClick)
            }
            else -> {
                val tracker = targetScope as TelemetryTracker
                tracker
            }
        }
    }
}

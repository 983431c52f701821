/*
 * Builds the order tracker row with one step per label from resources. Each step is marked
 * completed, in progress or neither, according to currentStatus. Each composition refills the
 * caller's steps list and stepsByStatus map, and the completion checks then read those back.
 */
package app.order.confirmation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.unit.dp
import app.model.pair.LabeledCount
import com.alvora.tbapp.R
import com.alvora.tbapp.features.order.post.orderconfirmation.models.ScooberJobStatus
import java.util.ArrayList
import java.util.HashMap

/**
 * The caller owns steps and stepsByStatus, and this code mutates both. stepsByStatus is never
 * cleared, so existing keys are only overwritten.
 */
internal fun orderTrackerStepsContent(
    steps: ArrayList<LabeledCount>,
    stepsByStatus: HashMap<String, LabeledCount>,
    currentStatus: String
): @Composable () -> Unit = {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RectangleShape)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val statuses = LocalResources.current.getStringArray(R.array.order_tracker_steps_statuses)
        val labels = LocalResources.current.getStringArray(R.array.order_tracker_steps_values)
        // Each step is registered under the status at the same position
        steps.clear()
        var index = 0
        // labels sets the number of steps; statuses must be at least as long, or statuses[index]
        // throws.
        for (label in labels) {
            val labeledCount = LabeledCount(label, index)
            steps.add(labeledCount)
            stepsByStatus[statuses[index]] = labeledCount
            index++
        }
        // Example: if currentStatus maps to count 2, steps 0 and 1 are completed and step 2 is in
        // progress. An unknown status gives -1, so no step is completed or in progress.
        // EATING_TIME marks every step completed.
        steps.forEachIndexed { stepIndex, step ->
            // A step is completed once the order has moved past it, or when it is eating time
            val completed = currentStatus == ScooberJobStatus.EATING_TIME.status ||
                    stepIndex < (stepsByStatus[currentStatus]?.count ?: -1)
            val inProgress = currentStatus != ScooberJobStatus.EATING_TIME.status &&
                    stepsByStatus[currentStatus]?.count == stepIndex
            OrderStatusItem(Modifier.weight(1f), step.label, completed, inProgress)
            // Spacers go only between steps, with none after the last.
            if (stepIndex < steps.size - 1) {
                Spacer(Modifier.width(8.dp))
            }
        }
    }
}

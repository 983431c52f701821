/*
 * Says whether the Scoober tracker is shown, and if so its URL and job status.
 */
package orderconfirmation2

import com.alvora.tbapp.features.order.post.orderconfirmation.models.ScooberJobStatus

sealed class ScooberTrackerState {
    data class Invisible(val isCancelled: Boolean) : ScooberTrackerState()
    data class Visible(val url: String, val status: ScooberJobStatus) : ScooberTrackerState()
}

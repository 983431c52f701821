/*
 * Suspending step that clears normalHandled and then branches on priority. For a critical
 * priority, it records DID_NOT_PROCEED, sets criticalDeclined and emits DownloadDestination.Failed
 * on criticalEvents. Any other priority emits UpdateEffect.Dismiss on normalEvents.
 */
package app.update.coroutines

import kotlinx.coroutines.CoroutineScope
import app.ui.update.DownloadDestination
import app.ui.update.UpdateEffect

import com.alvora.tbapp.features.appupdate.analytics.CriticalUpdateStatus
import com.alvora.tbapp.features.appupdate.models.UpdatePriority

class UpdateCancelledCoroutine(private val priority: UpdatePriority,
                               private val viewModel: AppUpdateViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.normalHandled = false
        if (priority == UpdatePriority.CRITICAL) {
            // The criticalDeclined check means that, once the flag is set, later runs neither
            // track nor emit. UpdateFailedCoroutine sets the same flag.
            if (!viewModel.criticalDeclined) {
                viewModel.analytics.trackCriticalStatusViewed(CriticalUpdateStatus.DID_NOT_PROCEED)
                viewModel.criticalDeclined = true
                viewModel.criticalEvents.emit(DownloadDestination.Failed)
            }
        } else {
            viewModel.normalEvents.emit(UpdateEffect.Dismiss)
        }
    }
}

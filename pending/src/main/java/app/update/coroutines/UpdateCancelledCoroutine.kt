package app.update.coroutines

import app.ui.update.DownloadDestination
import app.ui.update.UpdateEffect

import com.alvora.tbapp.features.appupdate.analytics.CriticalUpdateStatus
import com.alvora.tbapp.features.appupdate.models.UpdatePriority

import if0.h0_2

/**
 * Handles a cancelled update. Critical updates report a decline once; normal updates are simply
 * dismissed.
 */
class UpdateCancelledCoroutine(private val priority: UpdatePriority,
                               private val viewModel: AppUpdateViewModel) : suspend (h0_2) -> Unit {
    override suspend fun invoke(scope: h0_2) {
        // Cleared on every cancel, whatever the priority.
        viewModel.normalHandled = false
        if (priority == UpdatePriority.CRITICAL) {
            // The criticalDeclined flag lets only the first cancel record DID_NOT_PROCEED and emit
            // Failed. Later cancels do nothing.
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

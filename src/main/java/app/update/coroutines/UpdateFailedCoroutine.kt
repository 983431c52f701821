/*
 * Suspending step that clears normalHandled and reports a failure by priority. For a critical
 * priority, it records CriticalUpdateStatus.FAILED, sets criticalDeclined and emits
 * DownloadDestination.Failed. Other priorities record NormalUpdateStatus.FAILED and emit
 * UpdateEffect.ShowUpdateRequired.
 */
package app.update.coroutines

import kotlinx.coroutines.CoroutineScope
import app.ui.update.DownloadDestination
import app.ui.update.UpdateEffect

import com.alvora.tbapp.features.appupdate.analytics.CriticalUpdateStatus
import com.alvora.tbapp.features.appupdate.analytics.NormalUpdateStatus
import com.alvora.tbapp.features.appupdate.models.UpdatePriority

class UpdateFailedCoroutine(private val priority: UpdatePriority, private val viewModel: AppUpdateViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val analytics = viewModel.analytics
        viewModel.normalHandled = false
        if (priority == UpdatePriority.CRITICAL) {
            analytics.trackCriticalStatusViewed(CriticalUpdateStatus.FAILED)
            // Unlike UpdateCancelledCoroutine, this sets criticalDeclined without checking it
            // first, so it tracks and emits on every run. Once the flag is set,
            // UpdateCancelledCoroutine skips its critical branch.
            viewModel.criticalDeclined = true
            viewModel.criticalEvents.emit(DownloadDestination.Failed)
        }
        else {
            analytics.trackNormalStatusViewed(NormalUpdateStatus.FAILED)
            viewModel.normalEvents.emit(UpdateEffect.ShowUpdateRequired)
        }
    }
}

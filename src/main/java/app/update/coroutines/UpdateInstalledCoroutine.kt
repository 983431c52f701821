/*
 * Suspending step that emits DownloadDestination.Installed on criticalEvents for a critical
 * priority, or UpdateEffect.ShowUpdateReady on normalEvents otherwise. It then records
 * trackSuccessfulUpdateViewed with the priority and leaves normalHandled unchanged.
 */
package app.update.coroutines

import kotlinx.coroutines.CoroutineScope
import app.ui.update.DownloadDestination
import app.ui.update.UpdateEffect

import com.alvora.tbapp.features.appupdate.models.UpdatePriority

class UpdateInstalledCoroutine(private val priority: UpdatePriority, private val viewModel: AppUpdateViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (priority == UpdatePriority.CRITICAL) {
            viewModel.criticalEvents.emit(DownloadDestination.Installed)
        } else {
            viewModel.normalEvents.emit(UpdateEffect.ShowUpdateReady)
        }
        // Tracking runs only after the suspending emit returns, so it is skipped if emit throws or
        // the coroutine is cancelled first.
        viewModel.analytics.trackSuccessfulUpdateViewed(priority)
    }
}

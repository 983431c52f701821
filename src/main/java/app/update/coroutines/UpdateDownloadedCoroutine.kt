/*
 * Suspending step that clears normalHandled and then branches on priority. For a critical
 * priority, it emits DownloadDestination.Cancelled on criticalEvents with no analytics call. Other
 * priorities record NormalUpdateStatus.SUCCESS and then emit UpdateEffect.ShowUpdateInstalling on
 * normalEvents.
 */
package app.update.coroutines

import kotlinx.coroutines.CoroutineScope
import app.ui.update.DownloadDestination
import app.ui.update.UpdateEffect

import com.alvora.tbapp.features.appupdate.analytics.NormalUpdateStatus
import com.alvora.tbapp.features.appupdate.models.UpdatePriority

class UpdateDownloadedCoroutine(private val priority: UpdatePriority, private val viewModel: AppUpdateViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.normalHandled = false
        if (priority == UpdatePriority.CRITICAL) {
            viewModel.criticalEvents.emit(DownloadDestination.Cancelled)
        } else {
            viewModel.analytics.trackNormalStatusViewed(NormalUpdateStatus.SUCCESS)
            viewModel.normalEvents.emit(UpdateEffect.ShowUpdateInstalling)
        }
    }
}

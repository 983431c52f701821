package app.update.coroutines

import app.ui.update.DownloadDestination
import app.ui.update.UpdateEffect

import com.alvora.tbapp.features.appupdate.models.UpdatePriority

import if0.h0_2

/**
 * Handles an installed update. It leaves normalHandled as it was.
 */
class UpdateInstalledCoroutine(private val priority: UpdatePriority, private val viewModel: AppUpdateViewModel) : suspend (h0_2) -> Unit {
    override suspend fun invoke(scope: h0_2) {
        if (priority == UpdatePriority.CRITICAL) {
            viewModel.criticalEvents.emit(DownloadDestination.Installed)
        } else {
            viewModel.normalEvents.emit(UpdateEffect.ShowUpdateReady)
        }
        // Tracked for both priorities, after the effect has been emitted.
        viewModel.analytics.trackSuccessfulUpdateViewed(priority)
    }
}

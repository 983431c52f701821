/*
 * Turns app-update statuses from the repository and user clicks into analytics calls and one-off
 * UI effects. At init, one coroutine collects the repository's status flow through
 * UpdateEventCollector. Available and Pending statuses emit straight to the two shared flows.
 * Downloading, Downloaded, Installed, Cancelled and Failed statuses start separate helper
 * coroutines that are given this view model. The click handlers log analytics, and some also emit
 * effects or tell the repository that an update started or was cancelled. criticalDeclined is
 * shared state: the click handlers and the collector both read and write it.
 */
package app.update.coroutines

import androidx.lifecycle.viewModelScope
import app.dispatchers.CoroutineDispatchers
import app.update.UpdateStatus
import app.update.analytics.AppUpdateAnalytics
import app.update4.UpdatePrompt
import app.update3.UpdateStatusRepository
import app.ui.update.DownloadDestination
import app.ui.update.UpdateEffect
import com.alvora.tbapp.features.appupdate.analytics.ClickType
import com.alvora.tbapp.features.appupdate.analytics.CriticalUpdateStatus
import com.alvora.tbapp.features.appupdate.analytics.NormalUpdateStatus
import com.alvora.tbapp.features.appupdate.models.UpdatePriority
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class AppUpdateViewModel(
    private val router: UpdateStatusRepository,
    private val updateConfig: UpdatePrompt,
    internal val analytics: AppUpdateAnalytics,
    private val dispatchers: CoroutineDispatchers
) : BaseViewModel() {

    /**
     * No replay or buffer is set, so an effect emitted while nothing collects is dropped, and emit
     * suspends until current subscribers take the value.
     */
    override val normalEvents = MutableSharedFlow<UpdateEffect>()

    override val criticalEvents = MutableSharedFlow<DownloadDestination>()

    /**
     * True after the user declines the critical prompt or a critical Pending status arrives. While
     * true, a critical Available status no longer restarts the update, and onScreenResumed skips
     * the status check. Only onConfirmedCriticalPrompt clears it.
     */
    internal var criticalDeclined = false

    /**
     * Guards the normal download-progress coroutine so it starts at most once, even though
     * Downloading statuses may repeat.
     */
    internal var normalHandled = false

    override fun onConfirmedCriticalPrompt() {
        viewModelScope.launch {
            analytics.trackCriticalStatusClick(CriticalUpdateStatus.DID_NOT_PROCEED, ClickType.INSTALL)
            // Cleared before emitting Pending, so later critical Available statuses can start the
            // update again.
            criticalDeclined = false
            criticalEvents.emit(DownloadDestination.Pending)
        }
    }

    override fun onConfirmedFailedCriticalUpdatePrompt() {
        viewModelScope.launch(dispatchers.main) {
            analytics.trackCriticalStatusClick(CriticalUpdateStatus.FAILED, ClickType.INSTALL)
        }
    }

    override fun onStartUpdate() {
        router.setUpdateStarted()
    }

    override fun onCriticalUpdateShown() {
        viewModelScope.launch(dispatchers.main) {
            analytics.trackUpdateRequiredViewed(updatePriority = UpdatePriority.CRITICAL)
        }
    }

    override fun onDeclinedCriticalPrompt() {
        viewModelScope.launch {
            analytics.trackCriticalStatusClick(CriticalUpdateStatus.DID_NOT_PROCEED, ClickType.LATER)
            // Set before emitting Idle, so a status that arrives next cannot reopen the critical
            // flow.
            criticalDeclined = true
            criticalEvents.emit(DownloadDestination.Idle)
        }
    }

    override fun onDeclinedFailedCriticalUpdatePrompt() {
        viewModelScope.launch(dispatchers.main) {
            analytics.trackCriticalStatusClick(CriticalUpdateStatus.FAILED, ClickType.LATER)
        }
    }

    override fun onDeclinedStoreUpdatePrompt() {
        viewModelScope.launch(dispatchers.main) {
            analytics.trackUpdateClick(updatePriority = router.getPriority(), clickType = ClickType.CLOSE)
        }
        // Runs right away, while the analytics call inside launch runs whenever the coroutine is
        // dispatched.
        router.setUpdateCancelled()
    }

    override fun onDismissFailedNormalUpdateClicked() {
        viewModelScope.launch(dispatchers.main) {
            analytics.trackNormalStatusClick(NormalUpdateStatus.FAILED, ClickType.LATER)
        }
    }

    override fun onDismissNormalUpdateClicked() {
        viewModelScope.launch(dispatchers.main) {
            analytics.trackUpdateClick(UpdatePriority.NORMAL, ClickType.LATER)
        }
    }

    override fun onDownloadNormalUpdateClicked() {
        viewModelScope.launch {
            analytics.trackUpdateClick(UpdatePriority.NORMAL, ClickType.DOWNLOAD)
            normalEvents.emit(UpdateEffect.ShowUpdateDeclined)
        }
    }

    override fun onInstallNormalUpdateClicked() {
        viewModelScope.launch {
            analytics.trackNormalStatusClick(NormalUpdateStatus.SUCCESS, ClickType.INSTALL)
            normalEvents.emit(UpdateEffect.ShowUpdateAvailable)
        }
    }

    override fun onNormalUpdatePromptAppeared() {
        viewModelScope.launch(dispatchers.main) {
            analytics.trackUpdateRequiredViewed(updatePriority = UpdatePriority.NORMAL)
        }
        // The prompt is reset straight after it appears; the view-event analytics runs in its own
        // coroutine.
        updateConfig.resetPrompt()
    }

    override fun onScreenResumed() {
        // After a critical decline, returning to the screen does not ask the repository for a new
        // status.
        if (!criticalDeclined) {
            router.checkUpdateStatus()
        }
    }

    override fun onRetryFailedNormalUpdateClicked() {
        viewModelScope.launch {
            analytics.trackNormalStatusClick(NormalUpdateStatus.FAILED, ClickType.TRY_AGAIN)
            normalEvents.emit(UpdateEffect.ShowUpdateDeclined)
        }
    }

    private inner class UpdateEventCollector : FlowCollector<UpdateStatus> {
        /**
         * Runs on the collecting coroutine from init. Inline emits here suspend collection of
         * further statuses until subscribers take them; the launched branches return at once.
         */
        override suspend fun emit(value: UpdateStatus) {
            if (value is UpdateStatus.Available) {
                // Priorities other than NORMAL and CRITICAL are ignored for Available.
                when (value.updatePriority) {
                    UpdatePriority.NORMAL -> {
                        // A NORMAL Available status produces an effect only when updateConfig says
                        // the prompt should show.
                        if (updateConfig.shouldShowUpdatePrompt()) {
                            normalEvents.emit(UpdateEffect.ShowUpdateFailed)
                        }
                    }
                    UpdatePriority.CRITICAL -> {
                        if (!criticalDeclined) {
                            // Marks the update started before sending Pending, so the screen
                            // navigates only after the repository is told.
                            router.setUpdateStarted()
                            criticalEvents.emit(DownloadDestination.Pending)
                        }
                    }
                    else -> { /* Ignore */
                    }
                }
            } else if (value is UpdateStatus.Pending) {
                // A Pending status with any other priority is ignored.
                if (value.updatePriority == UpdatePriority.CRITICAL) {
                    // Marked declined, so onScreenResumed and later Available statuses leave the
                    // critical flow alone.
                    criticalDeclined = true
                    criticalEvents.emit(DownloadDestination.Failed)
                }
            } else if (value is UpdateStatus.Downloading) {

                // The progress is copied out before launching, so the coroutine works from this
                // status's value.
                val progress = value.progress

                // Only NORMAL downloads get a progress coroutine; CRITICAL Downloading statuses
                // are ignored here.
                if (value.updatePriority == UpdatePriority.NORMAL && !normalHandled) {
                    normalHandled = true
                    viewModelScope.launch {
                        // The helper gets the view model and the progress value and is invoked
                        // with the new coroutine scope.
                        UpdateDownloadingCoroutine(this@AppUpdateViewModel, progress)(this)
                    }
                }

            } else if (value is UpdateStatus.Downloaded) {

                val priority = value.updatePriority

                // Each Downloaded status launches a new helper with no guard, so repeated statuses
                // run it again.
                viewModelScope.launch {
                    UpdateDownloadedCoroutine(priority, this@AppUpdateViewModel)(this)
                }
            } else if (value is UpdateStatus.Installed) {

                val priority = value.updatePriority

                viewModelScope.launch {
                    UpdateInstalledCoroutine(priority, this@AppUpdateViewModel)(this)
                }
            } else if (value is UpdateStatus.Cancelled) {

                val priority = value.updatePriority

                viewModelScope.launch {
                    UpdateCancelledCoroutine(priority, this@AppUpdateViewModel)(this)
                }
            } else if (value is UpdateStatus.Failed) {
                val priority = value.updatePriority

                viewModelScope.launch {
                    UpdateFailedCoroutine(priority, this@AppUpdateViewModel)(this)
                }
            }
        }
    }

    init {
        viewModelScope.launch {
            // Collection lives as long as viewModelScope, so statuses keep arriving until the view
            // model is cleared.
            router.getStatusFlow().collect(UpdateEventCollector())
        }
    }
}

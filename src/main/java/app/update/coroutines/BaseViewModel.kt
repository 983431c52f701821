package app.update.coroutines

import androidx.lifecycle.ViewModel
import app.ui.update.DownloadDestination
import app.ui.update.UpdateEffect
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The in-app update contract the host activities observe: normal updates as [UpdateEffect]s,
 * critical updates as [DownloadDestination]s, and the prompt answers as calls.
 */
abstract class BaseViewModel : ViewModel() {
    abstract val normalEvents: MutableSharedFlow<UpdateEffect>

    abstract val criticalEvents: MutableSharedFlow<DownloadDestination>

    /** The critical-update state the onboarding host reacts to. */
    val updateState: Flow<DownloadDestination>
        get() = criticalEvents

    abstract fun onConfirmedCriticalPrompt()

    abstract fun onConfirmedFailedCriticalUpdatePrompt()

    abstract fun onStartUpdate()

    abstract fun onCriticalUpdateShown()

    abstract fun onDeclinedCriticalPrompt()

    abstract fun onDeclinedFailedCriticalUpdatePrompt()

    abstract fun onDeclinedStoreUpdatePrompt()

    abstract fun onDismissFailedNormalUpdateClicked()

    abstract fun onDismissNormalUpdateClicked()

    abstract fun onDownloadNormalUpdateClicked()

    abstract fun onInstallNormalUpdateClicked()

    abstract fun onNormalUpdatePromptAppeared()

    abstract fun onScreenResumed()

    abstract fun onRetryFailedNormalUpdateClicked()

    /** The store's update flow was accepted (RESULT_OK). */
    fun onUpdateStarted() = onStartUpdate()

    /** The store's update flow was closed without updating. */
    fun onUpdateCancelled() = onDeclinedStoreUpdatePrompt()

    /** The store's critical-update page was opened. */
    fun onUpdateRequested() = onCriticalUpdateShown()

    /** The update-available prompt is on screen. */
    fun onUpdateFailedDialogShown() = onNormalUpdatePromptAppeared()

    /** "Try again" on the update-failed dialog. */
    fun onUpdateReadyPrimaryAction() = onRetryFailedNormalUpdateClicked()
}

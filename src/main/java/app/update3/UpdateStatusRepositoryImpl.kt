/*
 * Two paths feed one replaying status flow. A check launches a request for the store's version
 * info on the held scope and maps it through toStatus. Install-state reports from the running
 * update reach onInstallState. The priority field is shared state: toStatus sets it for each
 * checked version code, and the install mapping, setUpdateStarted and getPriority read it. Until a
 * check completes, they all see NOT_AVAILABLE.
 */
package app.update3

import app.appupdate.UpdatePriorityResolver
import app.update.UpdateStatus
import app.update.VersionState
import app.update.flow.UpdateInfoSource
import appupdate.UpdateStateStore
import com.alvora.tbapp.features.appupdate.models.UpdatePriority
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Follows the in-app update: asks the store for the update info on each check, gives the available
 * version its priority, and turns the install states of a running update into [UpdateStatus]es.
 */
internal class UpdateStatusRepositoryImpl(
    private val updateInfoSource: UpdateInfoSource,
    private val updatePriorityResolver: UpdatePriorityResolver,
    private val updateStateStore: UpdateStateStore,
    coroutineScope: CoroutineScope,
) : UpdateStatusRepository, UpdateListenerProvider {

    /** Where the checks and the install-state handling run. */
    val scope: CoroutineScope = coroutineScope

    // Replays the latest status to a new collector; a repeated check reports again.
    private val statusFlow = MutableSharedFlow<UpdateStatus>(replay = 1)

    /**
     * Changes only when a check reports a version code; a check with no code leaves the previous
     * value in place.
     */
    private var priority = UpdatePriority.NOT_AVAILABLE

    override fun getStatusFlow(): Flow<UpdateStatus> = statusFlow

    override fun getPriority(): UpdatePriority = priority

    override fun checkUpdateStatus() {
        scope.launch {
            statusFlow.emit(toStatus(updateInfoSource.requestInfo()))
        }
    }

    override fun setUpdateStarted() {
        // Saves whatever priority the latest check set, so starting an update before any check
        // records NOT_AVAILABLE.
        updateStateStore.saveStartedUpdate(priority)
    }

    override fun setUpdateCancelled() {
        updateStateStore.clearStartedUpdate()
    }

    override fun getListener(): InstallStateUpdatedListener = UpdateStateListener(this)

    /** One install-state report of the running update. */
    suspend fun onInstallState(state: InstallState) {
        // Any install status not listed returns before emitting, so collectors keep the last
        // status they had.
        val status = when (state.installStatus()) {
            InstallStatus.PENDING -> UpdateStatus.Pending(priority)
            InstallStatus.DOWNLOADING -> {
                val total = state.totalBytesToDownload()
                // A whole percentage computed before narrowing to Int: 30 of 120 bytes gives 3000
                // / 120 = 25. A total of zero or less reports 0 instead of dividing by it.
                val progress = if (total > 0) (state.bytesDownloaded() * 100 / total).toInt() else 0
                UpdateStatus.Downloading(progress, priority)
            }
            InstallStatus.DOWNLOADED -> UpdateStatus.Downloaded(priority)
            InstallStatus.INSTALLING -> UpdateStatus.Installing(priority)
            InstallStatus.INSTALLED -> UpdateStatus.Installed(priority)
            InstallStatus.FAILED -> UpdateStatus.Failed(priority)
            InstallStatus.CANCELED -> UpdateStatus.Cancelled(priority)
            else -> return
        }
        statusFlow.emit(status)
    }

    private fun toStatus(state: VersionState): UpdateStatus {
        val versionCode = state.versionCode ?: return UpdateStatus.Idle
        priority = updatePriorityResolver.priorityForVersion(versionCode)
        // A version the resolver gives no priority counts as idle, even when the store reports it
        // available or downloading. Later install reports then carry NOT_AVAILABLE.
        if (priority == UpdatePriority.NOT_AVAILABLE) return UpdateStatus.Idle
        return when (state) {
            is VersionState.Available -> UpdateStatus.Available(priority)
            is VersionState.Pending -> UpdateStatus.Pending(priority)
            is VersionState.Downloading -> UpdateStatus.Downloading(state.progress, priority)
            is VersionState.Downloaded -> UpdateStatus.Downloaded(priority)
            is VersionState.Installing -> UpdateStatus.Installing(priority)
            is VersionState.Installed -> UpdateStatus.Installed(priority)
            is VersionState.Canceled -> UpdateStatus.Cancelled(priority)
            is VersionState.Failed -> UpdateStatus.Failed(priority)
            VersionState.Idle, VersionState.Unknown -> UpdateStatus.Idle
        }
    }
}

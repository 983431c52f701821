/*
 * Turns one Play update-info result into a VersionState and resumes the waiting coroutine with it.
 * It runs as the success listener of the info task. Top-level availability decides between Idle
 * and Available. Only a developer-triggered update in progress is refined further, by its install
 * status. Any other availability maps to Idle, and any other install status maps to Unknown.
 */
package app.update.flow

import app.extensions.resumeSafely
import app.update.VersionState
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import kotlinx.coroutines.CancellableContinuation

internal class InstallStateHandler(
    private val continuation: CancellableContinuation<VersionState>
) : (AppUpdateInfo) -> Unit {
    override fun invoke(appUpdateInfo: AppUpdateInfo) {
        val versionCode = appUpdateInfo.availableVersionCode()
        val state = when (appUpdateInfo.updateAvailability()) {
            UpdateAvailability.UNKNOWN -> VersionState.Idle
            UpdateAvailability.UPDATE_NOT_AVAILABLE -> VersionState.Idle
            UpdateAvailability.UPDATE_AVAILABLE -> VersionState.Available(versionCode)
            UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
                when (appUpdateInfo.installStatus()) {
                    InstallStatus.PENDING -> VersionState.Pending(versionCode)
                    InstallStatus.DOWNLOADING -> {
                        val total = appUpdateInfo.totalBytesToDownload()
                        // The percentage of bytes downloaded is truncated by integer division, so
                        // 350 of 1000 bytes gives 35. A total of zero or less yields 0 instead of
                        // dividing by zero.
                        val progress = if (total > 0) (appUpdateInfo.bytesDownloaded() * 100 / total).toInt() else 0
                        VersionState.Downloading(progress, versionCode)
                    }
                    InstallStatus.DOWNLOADED -> VersionState.Downloaded(versionCode)
                    InstallStatus.INSTALLING -> VersionState.Installing(versionCode)
                    InstallStatus.INSTALLED -> VersionState.Installed(versionCode)
                    InstallStatus.FAILED -> VersionState.Failed(versionCode)
                    InstallStatus.CANCELED -> VersionState.Canceled(versionCode)
                    else -> VersionState.Unknown
                }
            }
            else -> VersionState.Idle
        }
        continuation.resumeSafely(state)
    }
}

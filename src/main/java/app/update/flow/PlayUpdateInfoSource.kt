/*
 * Suspends until the Play update-info task reports, then returns the resulting VersionState. The
 * success, failure and cancellation handlers are all attached to the same continuation, and each
 * of them resumes it with a state.
 */
package app.update.flow

import app.update.VersionState
import com.google.android.play.core.appupdate.AppUpdateManager
import kotlinx.coroutines.suspendCancellableCoroutine

internal class PlayUpdateInfoSource(
    private val appUpdateManager: AppUpdateManager
) : UpdateInfoSource {

    override suspend fun requestInfo(): VersionState = suspendCancellableCoroutine { continuation ->
        val infoTask = appUpdateManager.appUpdateInfo
        infoTask.addOnSuccessListener(InstallStateHandler(continuation))
        infoTask.addOnFailureListener(UpdateFailureListener(continuation))
        continuation.invokeOnCancellation(UpdateDismissHandler(continuation))
    }

}

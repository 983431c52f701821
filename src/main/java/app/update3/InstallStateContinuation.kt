package app.update3

import com.google.android.play.core.install.InstallState
import kotlinx.coroutines.CoroutineScope

/** Hands one install-state report to [host] inside the coroutine [UpdateStateListener] starts. */
internal class InstallStateContinuation(
    private val state: InstallState,
    private val host: UpdateStatusRepositoryImpl,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        host.onInstallState(state)
    }
}

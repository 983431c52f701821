/*
 * Forwards each Play Core install state update into a coroutine launched on the host repository's
 * scope, where InstallStateContinuation handles the state together with the repository.
 */
package app.update3;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import kotlinx.coroutines.BuildersKt;

public final class UpdateStateListener implements InstallStateUpdatedListener {
    public final UpdateStatusRepositoryImpl host;

    public UpdateStateListener(UpdateStatusRepositoryImpl listener) {
        this.host = listener;
    }

    public final void onStateUpdate(InstallState state) {
        // The listener returns without waiting for the update to be handled.
        BuildersKt.launch(this.host.getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new InstallStateContinuation(state, this.host));
    }
}

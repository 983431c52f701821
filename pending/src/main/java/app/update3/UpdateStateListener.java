package app.update3;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import if0.h_2;

public final class UpdateStateListener implements InstallStateUpdatedListener {
    public final UpdateStatusRepositoryImpl host;

    public UpdateStateListener(UpdateStatusRepositoryImpl listener) {
        this.host = listener;
    }

    /**
     * Each state update starts its own InstallStateContinuation on host.scope. The listener itself
     * does no other handling.
     */
    public final void onStateUpdate(InstallState state) {
        h_2.c(this.host.scope, null, null,
                new InstallStateContinuation(state, this.host, null),
                3);
    }
}

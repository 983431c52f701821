/*
 * Runs one of three actions chosen by kind, casting target to the type that action needs. Kind 0
 * generates a new audio session id from the player's context and hands it to the player's z6.d_2
 * handler through a z6.c_2 task. Kind 1 calls cancel(null) on an if0.v1_2. Any other kind finishes
 * the u0.j_2's current ActionMode, if one exists.
 */
package app.misc;

import android.content.Context;
import android.view.ActionMode;

public final class MultiActionRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public MultiActionRunnable(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        final Object target = this.target;
        // If target is not the type expected for kind, the cast in that branch throws
        // ClassCastException.
        switch (kind) {
            case 0: {
                androidx.media3.exoplayer.d_2 player = (androidx.media3.exoplayer.d_2) target;
                z6.d_2 stateHandler = player.F;
                final Context context = player.e;
                int apiLevel = z6.k0_2.a_5;
                Integer sessionId = x6.d_2.a(context).generateAudioSessionId();
                stateHandler.b.i(new z6.c_2(stateHandler, sessionId));
                return;
            }

            case 1: {
                if0.v1_2 onErrorCallback = (if0.v1_2) target;
                onErrorCallback.cancel(null);
                return;
            }

            default: {
                u0.j_2 actionModeManager = (u0.j_2) target;
                final ActionMode currentActionMode = actionModeManager.h;
                // When no action mode is active, this branch returns without doing anything.
                if (currentActionMode != null) {
                    currentActionMode.finish();
                    return;
                }
                return;
            }


        }

    }
}

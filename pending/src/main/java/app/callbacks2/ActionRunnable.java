/*
 * Runs one of two posted jobs chosen by kind. Kind 0 hands the target to
 * ComposeHost.handlePostedRun. Any other kind casts the target to a_2 and empties its s list
 * inside a named trace section.
 */
package app.callbacks2;

import android.os.Trace;
import android.view.KeyEvent;

import kotlin.Unit;

public final class ActionRunnable
        implements Runnable {

    public final int kind;

    public final KeyEvent.Callback target;

    public ActionRunnable(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        KeyEvent.Callback target = this.target;
        // Every kind except 0 takes the default branch, so the target must then be an a_2 or the
        // cast throws ClassCastException.
        switch (kind) {
            case 0:
                ComposeHost.handlePostedRun((ComposeHost) target);
                return;
            default:
                androidx.compose.ui.platform.a_2 owner = (androidx.compose.ui.platform.a_2) target;
                // The section is closed in finally, so a throwing action still leaves begin and
                // end balanced.
                Trace.beginSection("AndroidOwner:outOfFrameExecutor");
                try {
                    // Drain the queued actions, newest first
                    while (!owner.s.isEmpty()) {
                        owner.s.removeLast().invoke();
                    }
                    Unit unit = Unit.INSTANCE;
                } finally {
                    Trace.endSection();
                }
        }
    }
}

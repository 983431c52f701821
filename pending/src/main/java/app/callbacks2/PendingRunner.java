/*
 * Runs a pending runnable's action at most once per setting: the action runs only if it is still
 * set, and is then cleared.
 */
package app.callbacks2;

public final class PendingRunner
        implements Runnable {

    public final ComposeHost.PendingRunnable pending;

    public PendingRunner(ComposeHost.PendingRunnable pending) {
        this.pending = pending;
    }

    @Override
    public final void run() {
        ComposeHost.PendingRunnable pending = this.pending;
        Runnable action = pending.action;
        if (action != null) {
            action.run();
            // This is cleared only after run returns, so an action that throws stays set and runs
            // again on the next call.
            pending.action = null;
        }
    }
}

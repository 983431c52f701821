/*
 * Adapts a pending ActionQueue action to Runnable, so that run invokes it and drops its result.
 */
package ui.concurrent.runnables;

import kotlin.jvm.functions.Function0;

public final class RunnableAdapter implements Runnable {
    public final Function0 action;

    public RunnableAdapter(ActionQueue.PendingAction action) {
        this.action = action;
    }

    @Override
    public final void run() {
        action.invoke();
    }
}

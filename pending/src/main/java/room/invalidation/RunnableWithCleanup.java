/*
 * Runs the wrapped Runnable and then calls onFinish.finish() in a finally block, so the callback
 * fires whether run() returns or throws. An exception from run() still propagates, unless finish()
 * itself throws and replaces it.
 */
package room.invalidation;

public final class RunnableWithCleanup implements Runnable {
    public final Runnable runnable;
    public final FinishCallback onFinish;

    public RunnableWithCleanup(Runnable runnable, FinishCallback onFinish) {
        this.runnable = runnable;
        this.onFinish = onFinish;
    }

    @Override
    public final void run() {
        Runnable runnable = this.runnable;
        final FinishCallback callback = this.onFinish;
        try {
            runnable.run();
        } finally {
            callback.finish();
        }
    }
}

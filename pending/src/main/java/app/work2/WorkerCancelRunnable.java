/*
 * A Runnable whose behaviour is fixed by the variant given at construction, with target cast to
 * the type that variant needs. Variant 0 drives a GroceriesMenuCallbacks target, and every other
 * value handles a CoroutineWorker.
 */
package app.work2;

import androidx.work.CoroutineWorker;

public final class WorkerCancelRunnable implements Runnable {

    public final int variant;
    public final Object target;

    /**
     * A target of the wrong type only fails, with ClassCastException, when run is called.
     */
    public WorkerCancelRunnable(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                GroceriesMenuCallbacks groceriesMenuCallbacks = (GroceriesMenuCallbacks) this.target;
                // Repeats the step for good; this runnable never returns.
                while (true) {
                    // Each pass builds a new action and handler pair around the same callbacks
                    // object.
                    so.f_2.b(new GroceriesMenuLoopAction(groceriesMenuCallbacks),
                            new GroceriesMenuLoopHandler(groceriesMenuCallbacks), null, 10);
                }
            default:
                CoroutineWorker coroutineWorker = (CoroutineWorker) this.target;
                // The worker's e is cancelled only when f.a holds an eb.a_2.b_2 instance;
                // otherwise run returns with no effect.
                if (coroutineWorker.f.a instanceof eb.a_2.b_2) {
                    coroutineWorker.e.cancel(null);
                }
                return;
        }
    }
}

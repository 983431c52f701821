/*
 * Keeps one TokenRunnable per token in a map guarded by lock and passes it with a fixed delay to
 * the scheduler's b; cancel removes the token's entry and passes it to a only when one was
 * present.
 */
package scheduler

import ua.e_2
import ua.l0_2
import ua.z_2
import java.util.concurrent.TimeUnit

class RunnableTokenScheduler(
    private val scheduler: e_2,
    val listener: l0_2
) {

    private val lock = Any()
    private val runnables = mutableMapOf<z_2, Runnable>()
    /**
     * 90 minutes is 5,400,000 milliseconds.
     */
    private val delayMillis = TimeUnit.MINUTES.toMillis(90L)

    fun schedule(token: z_2) {
        val runnable = TokenRunnable(this, token)
        synchronized(lock) {
            // Scheduling the same token again replaces its entry, so cancel reaches only the
            // newest runnable.
            runnables[token] = runnable
        }
        scheduler.b(runnable, delayMillis)
    }

    fun cancel(token: z_2) {
        val runnable: Runnable? = synchronized(lock) {
            runnables.remove(token)
        }
        if (runnable != null) {
            scheduler.a(runnable)
        }
    }
}

/*
 * Creates named threads for work tasks, numbering them from 1 with an atomic counter shared across
 * calls.
 */
package app.work.internal

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

internal class DefaultWorkThreadFactory(
    private val useWorkManagerPrefix: Boolean
) : ThreadFactory {
    private val threadCounter: AtomicInteger = AtomicInteger(0)

    override fun newThread(runnable: Runnable): Thread {
        // Example: with the flag true the third thread is "WM.task-3", otherwise
        // "androidx.work-3".
        val prefix = "androidx.work-".let { if (useWorkManagerPrefix) "WM.task-" else it }
        return Thread(runnable, prefix + threadCounter.incrementAndGet())
    }
}

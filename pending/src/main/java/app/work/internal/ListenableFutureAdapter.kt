/*
 * Exposes a Job as a ListenableFuture by forwarding each Future method to an internal
 * SettableFuture, which the job's completion handler cancels or fails. The result is never set
 * here, and normal completion requires it to be set already.
 */
package app.work.internal

import com.google.common.util.concurrent.ListenableFuture
import futures.AbstractFuture
import futures.SettableFuture
import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/**
 * Adapter wrapper for exposing a [Job] as a [ListenableFuture]
 */
internal class ListenableFutureAdapter<R> (job: Job) : ListenableFuture<R> {
    private val completer: SettableFuture<R> = SettableFuture()

    init {
        job.invokeOnCompletion {
            if (it == null) {
                // completed normally; the result must already have been set
                require(completer.isDone)
            } else if (it is CancellationException) {
                completer.cancel(true)
            } else {
                // Unwraps one cause level, so a wrapped failure reports the inner exception; an
                // exception with no cause is reported as itself.
                completer.setException(it.cause ?: it)
            }
        }
    }

    override fun addListener(listener: Runnable, exec: Executor) {
        completer.addListener(listener, exec)
    }

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean = completer.cancel(mayInterruptIfRunning)

    override fun get(): R = completer.get()

    @Suppress("NullableProblems")
    override fun get(timeout: Long, unit: TimeUnit): R = completer.get(timeout, unit)

    /**
     * Reads the stored value directly, so this is true only for a Cancellation marker and not for
     * a failed or successful result.
     */
    override fun isCancelled(): Boolean = completer.value is AbstractFuture.Cancellation

    override fun isDone(): Boolean = completer.isDone
}

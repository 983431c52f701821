/*
 * Turns a coroutine Deferred into a Guava ListenableFuture. A completion handler on the deferred
 * settles the CallbackToFutureAdapter completer exactly once.
 */
package app.futures

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi

object DeferredFutures {

    // Mirrors the deferred's outcome (value, failure or cancellation) into the returned future.
    @OptIn(ExperimentalCoroutinesApi::class)
    fun <T> Deferred<T>.asListenableFuture(): ListenableFuture<T> {
        val resolver = CallbackToFutureAdapter.getFuture<T> { completer ->
            invokeOnCompletion { throwable ->
                if (throwable != null) {
                    // Coroutine cancellation arrives as a CancellationException, so a cancelled
                    // deferred cancels the future instead of failing it.
                    if (throwable is CancellationException) {
                        completer.setCancelled()
                    } else {
                        completer.setException(throwable)
                    }
                } else {
                    // A null throwable means the deferred completed normally, so getCompleted
                    // returns its value rather than throwing.
                    completer.set(this@asListenableFuture.getCompleted())
                }
            }
            "Deferred.asListenableFuture"
        }

        return resolver
    }
}

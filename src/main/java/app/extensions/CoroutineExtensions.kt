/*
 * Coroutine helpers: resuming a continuation at most once, logging a late resume instead of
 * throwing, and sharing a flow in the process-wide lifecycle scope.
 */
package app.extensions

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.logging2.Logger2
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlin.coroutines.Continuation

fun <T> Continuation<T>.resumeSafely(value: T) {
    // Only cancellable continuations expose isActive, so continuations from plain suspendCoroutine
    // are refused.
    if (this !is CancellableContinuation<*>) {
        throw Exception("Must use suspendCancellableCoroutine instead of suspendCoroutine")
    }

    if (isActive) {
        resumeWith(Result.success(value))
    } else {
        Logger2.logErrorMessage("Job has already resumed")
    }
}

/**
 * Shares this flow while it has subscribers, replaying the latest value to new ones.
 */
fun <T> Flow<T>.stateInViewModelScope(): SharedFlow<T> {
    // The scope is the process lifecycle, so sharing stops when subscribers leave, not when a view
    // model clears; replay 1 keeps the latest value.
    return this.shareIn(ProcessLifecycleOwner.get().lifecycleScope, SharingStarted.WhileSubscribed(), 1)
}

/*
 * Provides DisposableBackHandler, the suspending form of BackHandler. It resolves the same
 * dispatcher from composition locals, remembers one BackHandlerCallback per dispatcher and call
 * site, passes it the newest onBack after each composition and tracks enabled. It adds the
 * callback when it enters composition and removes it on dispose. The file also holds a millisecond
 * wall clock and a helper that either reuses a continuation claimed from a reusable delegate or
 * builds a new one.
 */
package session

import androidx.activity.BackEventCompat
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentCompositeKeyHashCode
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigationevent.NavigationEventDispatcherOwner
import androidx.navigationevent.compose.LocalNavigationEventDispatcherOwner
import backhandling.BackHandlerDispatcher
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow

@Composable
public fun DisposableBackHandler(
    enabled: Boolean,
    onBack: suspend (Flow<BackEventCompat>) -> Unit
){
    val owner = LocalNavigationEventDispatcherOwner.current
        ?: LocalOnBackPressedDispatcherOwner.current
    checkNotNull(owner) {
        "No NavigationEventDispatcherOwner was provided via LocalNavigationEventDispatcherOwner and no OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner. Please provide one of the two."
    }

    val dispatcher = remember(owner) {
        val navigationEventDispatcher = (owner as? NavigationEventDispatcherOwner)?.navigationEventDispatcher
        val onBackPressedDispatcher = (owner as? OnBackPressedDispatcherOwner)?.onBackPressedDispatcher
        BackHandlerDispatcher(navigationEventDispatcher, onBackPressedDispatcher)
    }

    // The callback gets this scope, which Compose cancels when DisposableBackHandler leaves
    // composition.
    val scope = rememberCoroutineScope()
    val compositeKey = currentCompositeKeyHashCode
    // Keyed by dispatcher and composite key, so a new owner or call site creates a fresh callback,
    // which the DisposableEffect then registers in place of the old one.
    val backCallback = remember(dispatcher, compositeKey) {
        BackHandlerCallback(scope, BackCallbackInfo(compositeKey, owner))
    }

    // On every successful composition, hand the latest `onBack` lambda to the callback
    SideEffect { backCallback.onBack = onBack }

    // Follow the `enabled` value while started, disable again on stop or dispose
    o6.g_2.a(enabled, backCallback, null) {
        backCallback.isEnabled = enabled
        BackHandlerCallbackDisabler(this, backCallback)
    }

    DisposableEffect(dispatcher, backCallback) {
        dispatcher.add(backCallback)
        BackCallbackDisposable(dispatcher, backCallback)
    }
}

class WallClock {
    /**
     * Epoch milliseconds from the system clock; not monotonic, so the value can jump when the
     * device time changes.
     */
    fun now(): Long = System.currentTimeMillis()
}

/**
 * Returns the claimed if0.m_2 when delegate is an nf0.g_2 whose slot held a reusable one.
 * Otherwise it builds a new if0.m_2 with argument 2, or with argument 1 when delegate is any other
 * type.
 */
@Suppress("UNCHECKED_CAST")
fun <T> getOrCreateCancellableContinuation(delegate: Continuation<T>): if0.m_2<T> {
    if (delegate !is nf0.g_2<*>) {
        return if0.m_2(1, delegate)
    }
    val reusableUpdater = nf0.g_2.s
    var claimed: if0.m_2<T>? = null
    // Claim the reusable continuation, spinning while another claim is in progress
    claim@ while (true) {
        val current = reusableUpdater.get(delegate)
        val claimedMarker = nf0.h_2.b
        // An empty slot is marked as claimed and nothing is reused, so a new instance is created
        // after the loop.
        if (current == null) {
            reusableUpdater.set(delegate, claimedMarker)
            claimed = null
            break
        }
        // The compareAndSet is retried only while the slot still holds the same object; if the
        // slot changed, the outer loop reads it again.
        if (current is if0.m_2<*>) {
            do {
                if (reusableUpdater.compareAndSet(delegate, current, claimedMarker)) {
                    claimed = current as if0.m_2<T>
                    break@claim
                }
            } while (reusableUpdater.get(delegate) === current)
            continue
        }
        // The marker or a Throwable keeps the loop spinning; any other value throws
        // IllegalStateException through error().
        if (current !== claimedMarker && current !is Throwable) {
            error("Inconsistent state $current")
        }
    }
    if (claimed != null) {
        val stateUpdater = if0.m_2.r
        val state = stateUpdater.get(claimed)
        var reused: if0.m_2<T>? = null
        // In that case m() is called on the claimed instance and control falls through to build a
        // new one.
        if (state is if0.w_2 && state.d != null) {
            // An idempotently resumed continuation can't be reused
            claimed.m()
        } else {
            // Reset the decision and index bits before reuse
            if0.m_2.f.set(claimed, 536870911)
            stateUpdater.set(claimed, if0.b_2.a)
            reused = claimed
        }
        if (reused != null) {
            return reused
        }
    }
    return if0.m_2(2, delegate)
}

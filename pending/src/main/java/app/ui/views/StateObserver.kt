/*
 * Adds one StateListener to the registry's observers on the event that reaches a target state and
 * removes it on the Lifecycle.Event.Companion.a event for that state, running the registry's
 * runnable after each change; ON_DESTROY hands removal to the registry instead.
 */
package app.ui.views

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Handles LifecycleObserver for ObserverRegistry.
 */

class StateObserver(
    val dispatcher: ObserverRegistry,
    val state: Lifecycle.State,
    val observer: StateListener
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {

        val runnable = dispatcher.runnable
        val observers = dispatcher.observers

        // Event that brings the lifecycle up to the given state
        val ordinal = state.ordinal
        // Ordinals 2 to 4 are CREATED, STARTED and RESUMED, so for example STARTED maps to
        // ON_START; lower states give null, which matches no event.
        val callEvent = when (ordinal) {
            2 -> Lifecycle.Event.ON_CREATE
            3 -> Lifecycle.Event.ON_START
            4 -> Lifecycle.Event.ON_RESUME
            else -> null
        }

        if (event == callEvent) {
            observers.add(observer)
            runnable.run()
            return
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            dispatcher.removeObserver(observer)
            return
        }
        if (event == Lifecycle.Event.Companion.a(state)) {
            observers.remove(observer)
            runnable.run()
        }
    }
}

/*
 * Mirrors whether the observed lifecycle is started by setting the shared started flag on ON_START
 * and clearing it on ON_STOP. Every other event leaves the flag unchanged.
 */
package app.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleStateObserver implements LifecycleEventObserver {
    public final SavedStateRegistryState owner;

    public LifecycleStateObserver(SavedStateRegistryState savedStateRegistryState) {
        this.owner = savedStateRegistryState;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        Lifecycle.Event start = Lifecycle.Event.ON_START;
        SavedStateRegistryState savedStateRegistryState = this.owner;
        // Events such as ON_RESUME or ON_PAUSE do not touch the flag, so it stays true from start
        // until stop.
        if (event == start) {
            savedStateRegistryState.started = true;
        } else if (event == Lifecycle.Event.ON_STOP) {
            savedStateRegistryState.started = false;
        }
    }
}

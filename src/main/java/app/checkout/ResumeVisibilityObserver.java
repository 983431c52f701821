/*
 * Lifecycle observer that keeps a Compose state true only while the latest event is ON_RESUME; any
 * other event, such as ON_PAUSE or ON_STOP, sets it to false.
 */
package app.checkout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ResumeVisibilityObserver implements LifecycleEventObserver {
    public final androidx.compose.runtime.MutableState resumeState;

    public ResumeVisibilityObserver(androidx.compose.runtime.MutableState mutableState) {
        this.resumeState = mutableState;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        this.resumeState.setValue(Boolean.valueOf(event == Lifecycle.Event.ON_RESUME));
    }
}

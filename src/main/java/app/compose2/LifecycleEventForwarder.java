/*
 * Passes every lifecycle event it receives to the wrapped handler and ignores which owner sent it.
 */
package app.compose2;

import androidx.lifecycle.LifecycleEventObserver;

import kotlin.jvm.functions.Function1;

public final class LifecycleEventForwarder implements LifecycleEventObserver {

    public final Function1 handler;

    public LifecycleEventForwarder(Function1 handler) {
        this.handler = handler;
    }

    @Override
    public final void onStateChanged(androidx.lifecycle.LifecycleOwner source, androidx.lifecycle.Lifecycle.Event event) {
        // Whatever the handler returns is discarded.
        handler.invoke(event);
    }
}

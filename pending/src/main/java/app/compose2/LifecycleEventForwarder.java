package app.compose2;

import androidx.lifecycle.h0_2;

import kotlin.jvm.functions.Function1;

/**
 * Passes only the lifecycle event to handler. The source owner is dropped.
 */
public final class LifecycleEventForwarder implements h0_2 {

    public final Function1 handler;

    public LifecycleEventForwarder(Function1 handler) {
        this.handler = handler;
    }

    @Override
    public final void g(androidx.lifecycle.LifecycleOwner source, androidx.lifecycle.Lifecycle.Event event) {
        handler.invoke(event);
    }
}

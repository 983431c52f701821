package app.compose2;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleOwner;
import app.order.confirmation.LifecycleObserverDisposable;

import kotlin.jvm.functions.Function0;

/**
 * What DisposableObserverEffect returns: on dispose runs onDispose, then disposes as
 * LifecycleObserverDisposable does (the forwarder comes off the owner's lifecycle).
 */
public final class LifecycleObserverDisposal implements DisposableEffectResult {

    public final Function0 onDispose;
    public final LifecycleOwner owner;
    public final LifecycleEventForwarder forwarder;

    public LifecycleObserverDisposal(Function0 onDispose, LifecycleOwner owner, LifecycleEventForwarder forwarder) {
        this.onDispose = onDispose;
        this.owner = owner;
        this.forwarder = forwarder;
    }

    @Override
    public final void dispose() {
        onDispose.invoke();
        new LifecycleObserverDisposable(owner.getLifecycle(), forwarder).dispose();
    }
}

/*
 * Wraps onEvent in a LifecycleEventForwarder and adds that forwarder as an observer of the owner's
 * lifecycle. It returns a LifecycleObserverDisposal holding onDispose, the owner and that same
 * forwarder.
 */
package app.compose2;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DisposableObserverEffect implements Function1 {

    public final LifecycleOwner lifecycleOwner;
    public final Function1 onEvent;
    public final Function0 onDispose;

    public DisposableObserverEffect(LifecycleOwner lifecycleOwner, Function1 onEvent, Function0 onDispose) {
        this.lifecycleOwner = lifecycleOwner;
        this.onEvent = onEvent;
        this.onDispose = onDispose;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.runtime.DisposableEffectScope disposableEffectScope = (androidx.compose.runtime.DisposableEffectScope) obj;

        // A new forwarder is made on each call, so each run adds its own observer, and the
        // returned object carries that exact instance.
        LifecycleEventForwarder lifecycleEventForwarder = new LifecycleEventForwarder(this.onEvent);
        // The same owner reference is used to add the observer and is handed to the disposal, so
        // both act on one lifecycle.
        LifecycleOwner owner = lifecycleOwner;
        owner.getLifecycle().addObserver(lifecycleEventForwarder);
        return new LifecycleObserverDisposal(onDispose, owner, lifecycleEventForwarder);
    }
}

package app.compose2;

import androidx.lifecycle.k0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Each run adds a new forwarder to the owner's lifecycle. The same owner and forwarder go to the
 * disposal, so exactly this observer can be removed later.
 */
public final class DisposableObserverEffect implements Function1 {

    public final k0_2 lifecycleOwner;
    public final Function1 onEvent;
    public final Function0 onDispose;

    public DisposableObserverEffect(k0_2 lifecycleOwner, Function1 onEvent, Function0 onDispose) {
        this.lifecycleOwner = lifecycleOwner;
        this.onEvent = onEvent;
        this.onDispose = onDispose;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.runtime.b1_2 disposableEffectScope = (androidx.compose.runtime.b1_2) obj;

        LifecycleEventForwarder lifecycleEventForwarder = new LifecycleEventForwarder(this.onEvent);
        k0_2 owner = lifecycleOwner;
        owner.getLifecycle().a(lifecycleEventForwarder);
        return new LifecycleObserverDisposal(onDispose, owner, lifecycleEventForwarder);
    }
}

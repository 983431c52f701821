/*
 * Effect body that, on each run, sets the back state's enabled flag to visible. It returns a
 * PredictiveBackDisposable built from the effect scope and that same state.
 */
package session;

import lifecycle.EffectScope;

import kotlin.jvm.functions.Function1;

/**
 * Updates the enabled flag of the state and creates a disposable handle.
 */
public final class VisibilityUpdater implements Function1 {
    public final PredictiveBackState target;
    public final boolean visible;
    public VisibilityUpdater(PredictiveBackState target, boolean visible) {
        this.target = target;
        this.visible = visible;
    }

    @Override
    public Object invoke(Object o) {
        EffectScope h = (EffectScope) o;
        PredictiveBackState target = this.target;
        target.setEnabled(this.visible);
        return new PredictiveBackDisposable(h, target);
    }
}

package session;

import activity.BackCallback;

import lifecycle.EffectScope;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Toggles the activation state of the callback and its state holder
 * (also creates a disposable handle)
 */
public final class EnabledToggler implements Function1 {
    public final BackHandlerState owner;
    public final boolean enabled;
    public EnabledToggler(BackHandlerState owner, boolean enabled) {
        this.enabled = enabled;
        this.owner = owner;
    }

    /**
     * The callback and the effect state always get the same flag. A disposable is then built over
     * the scope.
     */
    @Override
    public Object invoke(Object o1) {
        EffectScope h = (EffectScope) o1;
        BackHandlerState target = owner;
        BackCallback view = target.callback;
        boolean flag = this.enabled;
        // Updating one without the other would leave the two enabled flags disagreeing.
        view.setEnabled(flag);
        target.effectState.setEnabled(flag);
        return new BackHandlerEnabledController(h, target);
    }
}

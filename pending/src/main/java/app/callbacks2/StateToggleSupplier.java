/*
 * Kind 0 returns ComposeHost.provideState for the host. Any other kind writes false into the
 * target MutableState, so composables reading it see false on their next read, and returns Unit.
 */
package app.callbacks2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class StateToggleSupplier
        implements Function0 {

    public final int kind;

    public final Object target;

    public StateToggleSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ComposeHost.provideState((ComposeHost) this.target);
            default:
                ((MutableState) this.target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}

package app.address.picker;

import androidx.compose.runtime.MutableState;

import ui.lazy.list.o_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * One Function0 with two behaviors. The target's type must match actionId.
 */
public final class DeferredValueAction implements Function0 {
    public final int actionId;
    public final Object target;

    public DeferredValueAction(Object obj, int i) {
        this.actionId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // The id selects which action this instance performs on its target.
        switch (this.actionId) {
            // Id 0 needs an AddressActions target, or the cast throws.
            case 0:
                ((AddressActions) this.target).dismiss();
                return Unit.INSTANCE;
            // Every id other than 0 comes here. The target must be an MutableState holding an Function1.
            default:
                MutableState mutableState = (MutableState) this.target;
                return new o_2((Function1) mutableState.getValue());
        }
    }
}

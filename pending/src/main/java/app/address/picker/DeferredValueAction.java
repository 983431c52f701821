package app.address.picker;

import androidx.compose.runtime.e2_2;

import ui.lazy.list.o_2;

import je0.h0_2;

import ve0.a_2;
import ve0.l_2;

/**
 * One a_2 with two behaviors. The target's type must match actionId.
 */
public final class DeferredValueAction implements a_2 {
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
                return h0_2.a;
            // Every id other than 0 comes here. The target must be an e2_2 holding an l_2.
            default:
                e2_2 mutableState = (e2_2) this.target;
                return new o_2((l_2) mutableState.getValue());
        }
    }
}

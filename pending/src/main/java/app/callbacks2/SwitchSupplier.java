/*
 * Four-way thunk keyed on kind. Kind 0 returns ComposeHost.provideEntry, kind 1 sets a
 * MutableState to false, and kind 2 runs a wrapped Function0. Any other kind reads a node to
 * choose its result.
 */
package app.callbacks2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import app.textcontextmenu.d_2;

import v0.l_2;

import kotlin.jvm.functions.Function0;

import androidx.compose.ui.Modifier;

public final class SwitchSupplier
        implements Function0 {

    public final int kind;

    public final Object target;

    public SwitchSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ComposeHost.provideEntry((ComposeHost) this.target);
            case 1:
                ((MutableState) this.target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            // The wrapped function's own return value is dropped, and Unit is returned instead.
            case 2:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                j_2.c_2 node = (v0.q_2) this.target;
                // When y_3 is true, the result is l_2.a applied to the node; otherwise the fixed
                // d_2.b is returned.
                return node.y_3 ? l_2.a(node) : d_2.b;
        }
    }
}

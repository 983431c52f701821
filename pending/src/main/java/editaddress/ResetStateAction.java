/*
 * Zero-argument action that picks its work from kind. With kind 0, it casts target to MutableState
 * and sets it to false. With any other kind, it casts target to ve0.a_2 and invokes it.
 */
package editaddress;

import androidx.compose.runtime.MutableState;

import app.lambdas.f3_2;

public final class ResetStateAction implements ve0.a_2 {
    public final int kind;
    public final Object target;

    public ResetStateAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        // A target whose type does not fit its kind throws ClassCastException at the cast.
        if (kind != 0) {
            var function = (ve0.a_2) target;
            function.invoke();
        } else {
            var state = (MutableState) target;
            f3_2 value = EditAddressFragmentUiKt.TransparentStyle;
            state.setValue(false);
        }
        return je0.h0_2.a;
    }
}

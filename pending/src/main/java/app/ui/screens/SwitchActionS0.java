/*
 * Function1 whose action is chosen by variant. Variant 0 passes a change to a TextFieldOwner;
 * every other variant turns a Dp state into a packed w3.l_2.
 */
package app.ui.screens;

import androidx.compose.runtime.State;

public final class SwitchActionS0 implements kotlin.jvm.functions.Function1 {
    public final int variant;
    public final Object target;

    public SwitchActionS0(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.variant) {
            case 0:
                {
                    TextFieldOwner textFieldOwner = (TextFieldOwner) this.target;
                    r2.z_2 change = (r2.z_2) value;
                    // change.a() runs only when the owner accepts change.c; otherwise the change
                    // is left as it was.
                    if (textFieldOwner.accepts(change.c)) {
                        change.a();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    m5_2 state = (m5_2) this.target;
                    // The v0 result is cast to long before the shift so its bits are not lost.
                    // Since & binds tighter than |, the low half is 0 & mask, which is 0, so only
                    // the upper half is set. A v0 result of 12 gives 12L << 32, that is
                    // 51539607552.
                    long packedValue = (long) ((androidx.compose.ui.unit.Density) value).v0(((androidx.compose.ui.unit.Dp) state.getValue()).a) << 32 | 0 & 4294967295L;
                    return new w3.l_2(packedValue);
                }
        }
    }
}

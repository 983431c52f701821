/*
 * Function1 whose action is chosen by variant. Variant 0 converts a size through a Density and
 * stores the packed result in a MutableState; every other variant delegates to TextInputPillKt.e.
 */
package app.ui.screens;

import io.intercom.android.sdk.survey.ui.questiontype.text.TextInputPillKt;

public final class TextFieldCallback implements kotlin.jvm.functions.Function1 {
    public final int variant;
    public final Object target;
    public final Object argument;

    public TextFieldCallback(int variant, Object target, Object argument) {
        this.variant = variant;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.variant) {
            case 0:
                {
                    androidx.compose.ui.unit.Density density = (androidx.compose.ui.unit.Density) this.target;
                    androidx.compose.runtime.MutableState sizeState = (androidx.compose.runtime.MutableState) this.argument;
                    w3.j_2 size = (w3.j_2) value;
                    // b of the size goes to the high 32 bits and a to the low 32 bits. Masking the
                    // second v0 result with 0xffffffffL stops a negative value from spreading its
                    // sign into the high half. Values 10 and 20 pack to (10L << 32) | 20, that is
                    // 42949672980.
                    long packed = (long) density.v0(w3.j_2.b(size.a)) << 32 | density.v0(w3.j_2.a(size.a)) & 0xffffffffL;
                    sizeState.setValue(new w3.p_2(packed));
                    return kotlin.Unit.INSTANCE;
                }
            default:
                // The target is used as the coroutine scope and argument as the m0.a_2, and the
                // invoked value is passed as the c2.j0_2.
                return TextInputPillKt.e((kotlinx.coroutines.CoroutineScope) this.target, (m0.a_2) this.argument, (c2.j0_2) value);
        }
    }
}

/*
 * Function0 with no target that returns a shared value chosen by variant.
 */
package app.ui.screens;

import io.intercom.android.sdk.m5.conversation.ui.ConversationScreenKt;

public final class SwitchActionB0 implements kotlin.jvm.functions.Function0 {
    public final int variant;

    public SwitchActionB0(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    pf0.c_2 dispatcher = if0.y0_2.a;
                    // Variant 0 returns the static pf0.b_2.c.
                    return pf0.b_2.c;
                }
            default:
                // Every other variant returns ConversationScreenKt.p0().
                return ConversationScreenKt.p0();
        }
    }
}

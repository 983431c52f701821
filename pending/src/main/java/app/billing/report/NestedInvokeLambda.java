/*
 * Zero-argument function whose result depends on kind. Kind 0 runs the wrapped function and
 * returns Unit, and kind 1 returns UploadSizeLimitDialogKt.b applied to it. Any other kind yields
 * a boxed Boolean derived from a g4_2.
 */
package app.billing.report;

import io.intercom.android.sdk.m5.conversation.ui.components.UploadSizeLimitDialogKt;

import kotlin.Unit;

import p0.g4_2;

public final class NestedInvokeLambda implements ve0.a_2 {
    public final int kind;
    public final Object argument;

    public NestedInvokeLambda(Object argument, int kind) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    ((ve0.a_2) this.argument).invoke();
                    return Unit.INSTANCE;
                }
            case 1:
                return UploadSizeLimitDialogKt.b((ve0.a_2) this.argument);
            default:
                {
                    // A null g4_2 gives false without building m0.c_2. Otherwise the Boolean from
                    // invoking new m0.c_2(paymentInfo, 1) is returned, autoboxed because invoke
                    // returns Object.
                    g4_2 paymentInfo = (g4_2) this.argument;
                    return paymentInfo != null
                            ? ((Boolean) new m0.c_2(paymentInfo, 1).invoke()).booleanValue()
                            : false;
                }
        }
    }
}

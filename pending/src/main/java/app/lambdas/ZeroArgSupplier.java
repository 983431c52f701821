/*
 * A zero-argument supplier whose branch is set by the kind given at construction. kind is final,
 * so each instance takes the same branch on every call.
 */
package app.lambdas;

import app.lambdas.pa_2;
import io.intercom.android.sdk.m5.conversation.ui.components.row.FinAnswerRowKt;

public final class ZeroArgSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public ZeroArgSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                v2.o_2 semanticsPropertyReceiver = pa_2.a_5;
                // Kind 0 always yields TRUE. Other kinds return FinAnswerRowKt.g().
                return Boolean.TRUE;
            default:
                return FinAnswerRowKt.g();
        }
    }
}

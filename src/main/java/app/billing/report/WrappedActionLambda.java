/*
 * Zero-argument function over one stored action, whose behaviour depends on kind.
 */
package app.billing.report;

import io.intercom.android.sdk.ui.component.IntercomTopBarKt;

import kotlin.Unit;

public final class WrappedActionLambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function0 onDone;

    public WrappedActionLambda(kotlin.jvm.functions.Function0 onDone, int kind) {
        this.kind = kind;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        // Kind 0 runs onDone and returns Unit. Any other kind returns whatever IntercomTopBarKt.f
        // gives for onDone, without running onDone in this method.
        switch (kind) {
            case 0:
                {
                    this.onDone.invoke();
                    return Unit.INSTANCE;
                }
            default:
                return IntercomTopBarKt.f(this.onDone);
        }
    }
}

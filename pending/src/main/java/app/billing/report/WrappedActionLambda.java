package app.billing.report;

import io.intercom.android.sdk.ui.component.IntercomTopBarKt;

import kotlin.Unit;

public final class WrappedActionLambda implements ve0.a_2 {
    public final int kind;
    public final ve0.a_2 onDone;

    public WrappedActionLambda(ve0.a_2 onDone, int kind) {
        this.kind = kind;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        // Kind 0 invokes onDone and returns unit; any other kind returns IntercomTopBarKt.f
        // applied to onDone.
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

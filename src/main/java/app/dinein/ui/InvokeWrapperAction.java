/*
 * Wraps a Function0: variant 0 runs it and returns Unit, and other variants pass it to
 * MediaInputSheetContentKt.e and return that result.
 */
package app.dinein.ui;

import io.intercom.android.sdk.m5.conversation.ui.components.MediaInputSheetContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeWrapperAction implements Function0 {
    public final int variant;
    public final Function0 target;

    public InvokeWrapperAction(Function0 target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.target.invoke();
                return Unit.INSTANCE;
            default:
                // Here the target is handed over as a value, not invoked by this class.
                return MediaInputSheetContentKt.e(this.target);
        }
    }
}

/*
 * Chosen by kind: kind 0 runs the callback and returns Unit, while any other kind passes the
 * callback, without running it, to HeaderMenuItemRowKt.h and returns its result.
 */
package app.checkout;

import io.intercom.android.sdk.m5.conversation.ui.components.HeaderMenuItemRowKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HeaderMenuAction2 implements Function0 {

    public final int kind;
    public final Function0 callback;

    public HeaderMenuAction2(Function0 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke();
                return Unit.INSTANCE;
            default:
                return HeaderMenuItemRowKt.h(this.callback);
        }
    }
}

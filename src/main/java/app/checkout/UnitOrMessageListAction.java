/*
 * Returns Unit for kind 0 and, for any other kind, the value of LazyMessageListKt.a(), with no
 * other work; kind is fixed by the constructor.
 */
package app.checkout;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import io.intercom.android.sdk.m5.conversation.ui.components.LazyMessageListKt;

public final class UnitOrMessageListAction implements Function0<Object> {
    public final /* synthetic */ int kind;

    public UnitOrMessageListAction(int kind) {
        this.kind = kind;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return LazyMessageListKt.a();
        }
    }
}

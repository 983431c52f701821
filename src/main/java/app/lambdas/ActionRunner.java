/*
 * Function0 that runs its payload according to kind. Kinds 0 and 1 invoke a Function0 and differ
 * only in what they return. Any other kind calls dismiss on an AboutPolicyActions.
 */
package app.lambdas;

import app.belnevik.AboutPolicyActions;

public final class ActionRunner implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object payload;

    public ActionRunner(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((kotlin.jvm.functions.Function0) payload).invoke();
                // Returning TRUE rather than Unit lets the caller read this as a Boolean result,
                // as SheetStateEffect's dismiss action does.
                return Boolean.TRUE;
            case 1:
                ((kotlin.jvm.functions.Function0) payload).invoke();
                return kotlin.Unit.INSTANCE;
            default:
                ((AboutPolicyActions) payload).dismiss();
                return kotlin.Unit.INSTANCE;
        }
    }
}

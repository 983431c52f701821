/*
 * Kind 0 creates a fresh inner ActionHandler bound to the OwnerCallback target on every call. Kind
 * 1 dismisses a dialog. Any other kind returns the size of the target list, boxed as an Integer.
 */
package app.callbacks2;

import dialogs.DismissibleDialog;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ThunkAction
        implements Function0 {

    public final int kind;

    public final Object target;

    public ThunkAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                OwnerCallback owner = (OwnerCallback) this.target;
                return owner.new ActionHandler();
            case 1:
                ((DismissibleDialog) this.target).dismiss();
                return Unit.INSTANCE;
            default:
                return ((List) this.target).size();
        }
    }
}

/*
 * Runs one side effect picked by kind and returns Unit. Kind 0 invokes the held Function0, kind 1
 * applies the default accent color through the held ThemeController, and any other kind calls
 * moveFocus on the held FocusManager. A target of the wrong type for its kind fails the cast with
 * ClassCastException.
 */
package app.checkout;

import core.Unit;

import focus.FocusManager;

import functions.Function0;

import sdk.init.AccentColor;

import theme.ThemeController;

public final class DispatchAction implements Function0 {
    public final int kind;
    public final Object target;

    public DispatchAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            case 1:
                ThemeController.apply((ThemeController) this.target, AccentColor.DEFAULT);
                return Unit.INSTANCE;
            default:
                ((FocusManager) this.target).moveFocus(6);
                return Unit.INSTANCE;
        }
    }
}

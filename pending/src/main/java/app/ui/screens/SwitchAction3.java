/*
 * Function0 whose action is chosen by variant, with target cast to the type that variant expects.
 * A mismatched pair throws ClassCastException.
 */
package app.ui.screens;

import app.registration.state.RegisterEvent;
import app.registration.viewmodel.RegisterBaseViewModel;

public final class SwitchAction3 implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final Object target;

    public SwitchAction3(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                // Variant 0 returns the negation of readOnly, so a read-only field yields false.
                return Boolean.valueOf(!((TextFieldState) target).readOnly);
            default:
                ((RegisterBaseViewModel) target).onEvent(RegisterEvent.LoginClicked.INSTANCE);
                return kotlin.Unit.INSTANCE;
        }
    }
}

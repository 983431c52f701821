/*
 * No-argument action whose kind selects the call made on target. Kinds 0 and 1 both invoke target
 * as a Function0, and every other kind sends UiEvent.Cancel to it through handleIntent on
 * BaseUpdatePasswordViewModel.
 */
package app.address;

import password.update.viewmodel.BaseUpdatePasswordViewModel;

import app.password2.UiEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WrappedAction implements Function0 {
    public final int kind;
    public final Object target;

    public WrappedAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Cases 0 and 1 run identical code, so either kind gives the same behaviour.
            case 0: {
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            }
            default: {
                ((BaseUpdatePasswordViewModel) target).handleIntent(UiEvent.Cancel.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Builds a no-argument action whose behaviour is fixed by the mode given at construction: mode 0
 * sets a MutableState flag to false, and any other mode calls a() on a t1_2 target.
 */
package billing.credit.compose;

import app.ui.screens.t1_2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ValueResetAction implements Function0 {

    public final Object target;
    public final int mode;

    public ValueResetAction(Object target, int index) {
        this.mode = index;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            // Mode 0 needs target to be a MutableState, or the cast throws ClassCastException;
            // this branch always returns Unit.
            case 0: {
                ((MutableState) target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            default: {
                // Any mode other than 0 treats target as a t1_2 and returns whatever a() returns.
                t1_2 scaffoldState = (t1_2) target;
                return scaffoldState.a();
            }
        }
    }
}

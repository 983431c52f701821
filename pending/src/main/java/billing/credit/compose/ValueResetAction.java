package billing.credit.compose;

import app.ui.screens.t1_2;

import androidx.compose.runtime.MutableState;

import je0.h0_2;

import ve0.a_2;

public final class ValueResetAction implements a_2 {

    public final Object target;
    public final int mode;

    public ValueResetAction(Object target, int index) {
        this.mode = index;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                ((MutableState) target).setValue(Boolean.FALSE);
                return h0_2.a;
            }
            default: {
                // Any mode other than 0 treats target as a t1_2 and returns whatever a() returns.
                t1_2 scaffoldState = (t1_2) target;
                return scaffoldState.a();
            }
        }
    }
}

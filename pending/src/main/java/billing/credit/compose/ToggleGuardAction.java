/*
 * Navigation action guarded by a Boolean state. When invoked, it calls f() on the captured h0_2
 * only while the guard reads false, and does nothing when it reads true.
 */
package billing.credit.compose;

import androidx.compose.runtime.MutableState;

import app.home.h0_2;

import kotlin.jvm.functions.Function0;

public final class ToggleGuardAction implements Function0 {

    public final h0_2 navController;
    public final MutableState guardState;

    public ToggleGuardAction(h0_2 navController, MutableState guardState) {
        this.navController = navController;
        this.guardState = guardState;
    }

    @Override
    public final Object invoke() {
        if (((Boolean) this.guardState.getValue()).booleanValue()) return je0.h0_2.a;
        this.navController.f();
        return je0.h0_2.a;
    }
}

/*
 * Renders a Button labelled by DebugComposables2.cancelButtonLambda. Its click runs a
 * ResetFlagAction on dialogState, which sets that state to false.
 */
package app.debug.screens;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.e2_2;
import androidx.compose.runtime.r_2;

import app.lambdas.ButtonComponents;

public final class DismissButtonContent implements Function2 {
    public final e2_2 dialogState;

    public DismissButtonContent(e2_2 mutableState) {
        this.dialogState = mutableState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        r_2 composer = (r_2) composerArg;
        Integer num = (Integer) changedArg;
        int changed = num.intValue();
        if (composer.t(changed & 1, (changed & 3) != 2)) {
            Object value = composer.B();
            // A new action is built only when composer.B() returns the sentinel r_2.a_2.a, and it
            // is then given to composer.u(). Any other value from B is cast to Function0 and used
            // as the click handler, so it must be a Function0.
            if (value == r_2.a_2.a) {
                value = new ResetFlagAction(dialogState);
                composer.u(value);
            }
            Function0 onClick = (Function0) value;
            ButtonComponents.Button(onClick, null, false, null, null, null, DebugComposables2.cancelButtonLambda, composer, 805306374, 510);
        } else {
            composer.H();
        }
        return Unit.INSTANCE;
    }
}

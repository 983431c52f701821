/*
 * Renders a Button with DebugComposables2.headerLambda as its content. Its click runs MultiAction
 * kind 0, which sets the captured state to false.
 */
package app.debug.screens;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.e2_2;
import androidx.compose.runtime.r_2;

import app.lambdas.ButtonComponents;

public final class ResetButtonContent implements Function2 {
    public final e2_2 state;

    public ResetButtonContent(e2_2 mutableState) {
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        r_2 composer = (r_2) composerArg;
        Integer num = (Integer) changedArg;
        int changed = num.intValue();
        if (composer.t(changed & 1, (changed & 3) != 2)) {
            Object value = composer.B();
            // MultiAction takes (target, kind), so state comes first. The action is created only
            // when composer.B() returns the sentinel r_2.a_2.a, and it is then passed to
            // composer.u(). Otherwise B's value is used as is.
            if (value == r_2.a_2.a) {
                value = new MultiAction(state, 0);
                composer.u(value);
            }
            Function0 onClick = (Function0) value;
            ButtonComponents.Button(onClick, null, false, null, null, null, DebugComposables2.headerLambda, composer, 805306374, 510);
        } else {
            composer.H();
        }
        return Unit.INSTANCE;
    }
}

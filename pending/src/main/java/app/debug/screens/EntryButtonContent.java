/*
 * Renders a Button labelled by DebugComposables2.restartButtonLambda whose click runs
 * GuardedAction kind 0. That action sets the view model's JetFm environment from the String held
 * in state and then calls restartApp().
 */
package app.debug.screens;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.e2_2;
import androidx.compose.runtime.r_2;

import app.lambdas.ButtonComponents;

import weldazo.BaseWeldaZoViewModel;

public final class EntryButtonContent implements Function2 {
    public final BaseWeldaZoViewModel viewModel;
    public final e2_2 state;

    public EntryButtonContent(BaseWeldaZoViewModel baseWeldaZoViewModel, e2_2 mutableState) {
        this.viewModel = baseWeldaZoViewModel;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        r_2 composer = (r_2) composerArg;
        Integer num = (Integer) changedArg;
        int changedFlags = num.intValue();
        if (composer.t(changedFlags & 1, (changedFlags & 3) != 2)) {
            boolean changed = composer.D(viewModel);
            Object value = composer.B();
            // Unlike the dismiss and reset buttons, the click action is rebuilt not only on the
            // sentinel r_2.a_2.a but also whenever composer.D(viewModel) returns true. D is called
            // before B on every pass. state must hold a String when clicked, because GuardedAction
            // casts its value.
            if (changed || value == r_2.a_2.a) {
                value = new GuardedAction(0, viewModel, state);
                composer.u(value);
            }
            Function0 onClick = (Function0) value;
            ButtonComponents.Button(onClick, null, false, null, null, null, DebugComposables2.restartButtonLambda, composer, 805306368, 510);
        } else {
            composer.H();
        }
        return Unit.INSTANCE;
    }
}

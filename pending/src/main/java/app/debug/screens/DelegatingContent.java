/*
 * Captures a view model so that code holding only a composer and change bits can call
 * weldaZoScreen for it. Each call casts the composer and passes the same view model and flags.
 */
package app.debug.screens;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import weldazo.BaseWeldaZoViewModel;

/**
 * Forwards the captured view model to weldaZoScreen. The constructor's flags argument is ignored.
 */
public final class DelegatingContent implements Function2 {
    public final BaseWeldaZoViewModel viewModel;

    public DelegatingContent(BaseWeldaZoViewModel baseWeldaZoViewModel, int flags) {
        this.viewModel = baseWeldaZoViewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        r_2 composer = (r_2) composerArg;
        ((Integer) changedArg).getClass();
        // Built from the constant 1 alone, so the value is the same on every call whatever
        // changedArg holds.
        int updatedFlags = i3_2.b(1);
        DebugComposables.weldaZoScreen(viewModel, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}

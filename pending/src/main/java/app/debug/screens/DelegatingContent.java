package app.debug.screens;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import je0.h0_2;

import weldazo.BaseWeldaZoViewModel;

import ve0.p_2;

/**
 * Forwards the captured view model to weldaZoScreen. The constructor's flags argument is ignored.
 */
public final class DelegatingContent implements p_2 {
    public final BaseWeldaZoViewModel viewModel;

    public DelegatingContent(BaseWeldaZoViewModel baseWeldaZoViewModel, int flags) {
        this.viewModel = baseWeldaZoViewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        r_2 composer = (r_2) composerArg;
        ((Integer) changedArg).getClass();
        int updatedFlags = i3_2.b(1);
        DebugComposables.weldaZoScreen(viewModel, composer, updatedFlags);
        return h0_2.a;
    }
}

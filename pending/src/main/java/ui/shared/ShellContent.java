package ui.shared;

import activationsuccess.SuccessUiState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.i3_2;

import je0.h0_2;

import ve0.a_2;
import ve0.p_2;

// Lambda implementation of Function2

public final class ShellContent implements p_2 {

    /**
     * The constructor's changeFlags is not kept; every invocation passes i3_2.b(1) whatever value
     * was given.
     */
    public final SuccessUiState viewModel;
    public final a_2 onAction;

    public ShellContent(SuccessUiState viewModel, a_2 onAction, int changeFlags) {
        this.viewModel = viewModel;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Integer) arg2).intValue();
        // The Integer argument is cast only so a wrong type fails, and its value is never read.
        int bridgedFlags = i3_2.b(1);
        AccountUpdateSuccessScreen.AccountUpdateSuccessContent(viewModel, onAction, composer, bridgedFlags);
        return h0_2.a;
    }
}

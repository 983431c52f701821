/*
 * Click handler that clears focus and then sends RegistrationEvent.ResendCode to the view model's
 * handleIntent, returning Unit.INSTANCE.
 */
package app.ui;

import androidx.compose.ui.focus.FocusManager;

import app.auth.ui.RegistrationEvent;

import app.verification.login.VerificationCodeViewModelBase;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0 {

    public final FocusManager focusManager;
    public final VerificationCodeViewModelBase viewModel;

    public DismissAction(FocusManager focusManager, VerificationCodeViewModelBase viewModel) {
        this.focusManager = focusManager;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Passing false does not force the clear, so a node that has captured focus keeps it.
        this.focusManager.clearFocus(false);
        this.viewModel.handleIntent(RegistrationEvent.ResendCode.INSTANCE);
        return Unit.INSTANCE;
    }
}

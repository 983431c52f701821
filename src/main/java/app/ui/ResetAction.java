/*
 * Click handler that sends RegistrationEvent.SubmitCode to the view model's handleIntent and
 * returns Unit.INSTANCE; it holds only the view model.
 */
package app.ui;

import app.auth.ui.RegistrationEvent;

import app.verification.login.VerificationCodeViewModelBase;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ResetAction implements Function0 {

    public final VerificationCodeViewModelBase viewModel;

    public ResetAction(VerificationCodeViewModelBase viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.handleIntent(RegistrationEvent.SubmitCode.INSTANCE);
        return Unit.INSTANCE;
    }
}

package app.callbacks;

import androidx.lifecycle.r1_2;

import app.orderconfirmation.OrderConfirmationViewModel;
import app.orderconfirmation.SendTryAgainClickedAction;

import if0.h_2;

import je0.h0_2;

import ve0.a_2;

public final class InvokeThenLaunchAction implements a_2 {
    public final a_2 action;
    public final OrderConfirmationViewModel viewModel;
    public final int flags;

    public InvokeThenLaunchAction(final a_2 action, final OrderConfirmationViewModel viewModel, final int flags) {
        this.action = action;
        this.viewModel = viewModel;
        this.flags = flags;
    }

    @Override
    public final Object invoke() {
        // The wrapped action runs first and synchronously. If it throws, no job is launched.
        this.action.invoke();
        final OrderConfirmationViewModel viewModel = this.viewModel;
        // A null view model throws NullPointerException here, before the job is built.
        viewModel.getClass();
        h_2.c(r1_2.a(viewModel), null, null, new SendTryAgainClickedAction(viewModel, this.flags, null), 3);
        return h0_2.a;
    }
}

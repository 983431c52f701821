/*
 * Runs the wrapped action, then hands a SendTryAgainClickedAction built from the view model and
 * the stored flags to h_2.c, together with r1_2.a of the view model. It returns Unit.INSTANCE.
 */
package app.callbacks;

import androidx.lifecycle.r1_2;

import app.orderconfirmation.OrderConfirmationViewModel;
import app.orderconfirmation.SendTryAgainClickedAction;

import if0.h_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class InvokeThenLaunchAction implements Function0 {
    public final Function0 action;
    public final OrderConfirmationViewModel viewModel;
    public final int flags;

    public InvokeThenLaunchAction(final Function0 action, final OrderConfirmationViewModel viewModel, final int flags) {
        this.action = action;
        this.viewModel = viewModel;
        this.flags = flags;
    }

    @Override
    public final Object invoke() {
        // The wrapped action runs first; if it throws, the SendTryAgainClickedAction is never
        // created.
        this.action.invoke();
        final OrderConfirmationViewModel viewModel = this.viewModel;
        viewModel.getClass();
        h_2.c(r1_2.a(viewModel), null, null, new SendTryAgainClickedAction(viewModel, this.flags, null), 3);
        return Unit.INSTANCE;
    }
}

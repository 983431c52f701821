/*
 * Counterpart of ComposeSetupAction: it sets the captured boolean state to false and then calls
 * access$showMarketingSnackbar with the same captured values. The only difference is that it
 * passes false instead of true as the fourth argument.
 */
package app.callbacks;

import android.content.Context;

import androidx.compose.runtime.e2_2;

import app.lambdas.dh_2;

import app.orderconfirmation.OrderConfirmationViewModel;

import if0.h0_2;

import kotlin.jvm.functions.Function0;

public final class ComposeSetupAltAction implements Function0 {
    public final h0_2 scope;
    public final Context context;
    public final dh_2 settings;
    public final OrderConfirmationViewModel viewModel;
    public final e2_2 state;

    public ComposeSetupAltAction(final h0_2 scope, final Context context, final dh_2 settings, final OrderConfirmationViewModel viewModel, final e2_2 state) {
        this.scope = scope;
        this.context = context;
        this.settings = settings;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        OrderConfirmationScreen.access$setBooleanState(this.state, false);
        // The result is the shared je0.h0_2.a value, not Unit.INSTANCE, as in ComposeSetupAction.
        OrderConfirmationScreen.access$showMarketingSnackbar(this.scope, this.context, this.settings, false, this.viewModel);
        return je0.h0_2.a;
    }
}

package app.callbacks;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import app.orderconfirmation.OrderConfirmationViewModel;

import je0.h0_2;

import ve0.a_2;
import ve0.p_2;

public final class ComposeFlagContentLambda implements p_2 {
    public final OrderConfirmationViewModel viewModel;
    public final int flags;
    public final MarketingPopupState receiver;
    public final a_2 content;

    /**
     * The trailing int is accepted but not stored.
     */
    public ComposeFlagContentLambda(final OrderConfirmationViewModel viewModel, final int flags, final MarketingPopupState receiver, final a_2 content, final int n) {
        this.viewModel = viewModel;
        this.flags = flags;
        this.receiver = receiver;
        this.content = content;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The first argument must be the composer. The second must be a non-null Integer, but its
        // value is ignored.
        final r_2 composer = (r_2) o;
        ((Integer) o2).getClass();
        // i3_2.b(1) is passed in place of the incoming Integer.
        final int b = i3_2.b(1);
        OrderConfirmationScreen.OrderConfirmationCompose(this.viewModel, this.flags, this.receiver, this.content, composer, b);
        return h0_2.a;
    }
}

/*
 * Wraps one call to OrderConfirmationScreen.OrderConfirmationCompose as a Kotlin two-argument
 * function. The view model, flags, popup state and content callback are fixed at construction, and
 * every invoke passes them on with the caller's Composer, returning Unit.INSTANCE.
 */
package app.callbacks;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.orderconfirmation.OrderConfirmationViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeFlagContentLambda implements Function2 {
    public final OrderConfirmationViewModel viewModel;
    public final int flags;
    public final MarketingPopupState receiver;
    public final Function0 content;

    public ComposeFlagContentLambda(final OrderConfirmationViewModel viewModel, final int flags, final MarketingPopupState receiver, final Function0 content, final int n) {
        this.viewModel = viewModel;
        this.flags = flags;
        this.receiver = receiver;
        this.content = content;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The Integer cast and getClass call make a null or non-Integer second argument fail here,
        // before the composable is called; its value is not used otherwise.
        final Composer composer = (Composer) o;
        ((Integer) o2).getClass();
        // RecomposeScopeImplKt.updateChangedFlags(1) is passed in place of the incoming Integer.
        final int b = RecomposeScopeImplKt.updateChangedFlags(1);
        OrderConfirmationScreen.OrderConfirmationCompose(this.viewModel, this.flags, this.receiver, this.content, composer, b);
        return Unit.INSTANCE;
    }
}

/*
 * Composable content lambda that renders CheckoutFragmentUi with the captured view model,
 * GooglePayHelper and CheckoutCallbacks, drawing through the Composer passed as the first
 * argument.
 */
package app.checkout2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.checkout.viewmodel.CheckoutStateViewModel;

import googlepay.GooglePayHelper;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ComposableRenderer implements Function2 {
    public final CheckoutStateViewModel dispatcher;
    public final GooglePayHelper modifier;
    public final CheckoutCallbacks content;

    public ComposableRenderer(CheckoutStateViewModel checkoutStateViewModel, GooglePayHelper googlePayHelper, CheckoutCallbacks checkoutCallbacks, int changed) {
        this.dispatcher = checkoutStateViewModel;
        this.modifier = googlePayHelper;
        this.content = checkoutCallbacks;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        // Both arguments are cast before rendering, so a non-Composer first argument, or a null or
        // non-Integer second one, throws before CheckoutFragmentUi runs.
        Composer composer = (Composer) obj;
        ((Integer) changed).intValue();
        // The last argument is always RecomposeScopeImplKt.updateChangedFlags(1), whatever Integer was received.
        CheckoutFragmentUiKt.CheckoutFragmentUi(this.dispatcher, this.modifier, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}

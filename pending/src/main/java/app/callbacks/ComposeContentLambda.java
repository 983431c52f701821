/*
 * Wraps one call to OrderConfirmationScreen.ConfirmationDialog as a Kotlin two-argument function.
 * The host and three Function0 values are fixed at construction, and each invoke repeats the call
 * with those values and the caller's Composer, then returns Unit.INSTANCE.
 */
package app.callbacks;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import locations.LocationListLambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {
    public final LocationListLambda host;
    public final Function0 content;
    public final Function0 topBar;
    public final Function0 bottomBar;

    public ComposeContentLambda(final LocationListLambda host, final Function0 content, final Function0 topBar, final Function0 bottomBar, final int n) {
        this.host = host;
        this.content = content;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The first argument must be a Composer and the second an Integer. The casts and the
        // getClass call throw on a wrong type or a null, before the dialog is called.
        final Composer composer = (Composer) o;
        ((Integer) o2).getClass();
        // RecomposeScopeImplKt.updateChangedFlags(1) is passed in place of the incoming Integer.
        final int b = RecomposeScopeImplKt.updateChangedFlags(1);
        OrderConfirmationScreen.ConfirmationDialog(this.host, this.content, this.topBar, this.bottomBar, composer, b);
        return Unit.INSTANCE;
    }
}

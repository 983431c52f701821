/*
 * Composable wrapper that, when invoked, calls ThreeDsFlowScreen.ThreeDsFlow with the captured
 * title, view model and click callback.
 */
package app.checkout;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.checkout.viewmodel.CheckoutStateViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

public final class SectionLambda implements Function2 {
    public final String title;
    /**
     * Holds the CheckoutStateViewModel despite its name, passed as ThreeDsFlow's second argument.
     */
    public final CheckoutStateViewModel content;
    public final Function0 onClick;

    public SectionLambda(String title, CheckoutStateViewModel checkoutStateViewModel, Function0 onClick, int i11) {
        this.title = title;
        this.content = checkoutStateViewModel;
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Integer) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i11) {
        // Flags are fixed at updateChangedFlags(1). The constructor's trailing int and the int
        // passed to invoke are both ignored.
        ThreeDsFlowScreen.ThreeDsFlow(this.title, this.content, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
    }
}

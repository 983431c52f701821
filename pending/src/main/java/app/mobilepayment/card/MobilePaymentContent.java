/*
 * Keeps the arguments of the mobile payment code UI and, when invoked with a Composer, renders
 * MobilePaymentCodeUiKt.MobilePaymentCodeUi with them. The runtime can call it again to redraw
 * with the same view model, enabled flag, fragment args and dismiss listener.
 */
package app.mobilepayment.card;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.events4.DismissListener;
import mobilepayment.MobilePaymentCodeFragmentArgs;
import mobilepayment.viewmodel.MobilePaymentViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class MobilePaymentContent implements Function2 {
    public final MobilePaymentViewModel viewModel;
    public final boolean enabled;
    public final MobilePaymentCodeFragmentArgs args;
    public final DismissListener dismissListener;

    /**
     * The trailing int is not kept, so only the view model, flag, args and listener reach
     * MobilePaymentCodeUi, fixed for the life of this object.
     */
    public MobilePaymentContent(MobilePaymentViewModel mobilePaymentViewModel, boolean z11, MobilePaymentCodeFragmentArgs mobilePaymentCodeFragmentArgs, DismissListener dismissListener, int i) {
        this.viewModel = mobilePaymentViewModel;
        this.enabled = z11;
        this.args = mobilePaymentCodeFragmentArgs;
        this.dismissListener = dismissListener;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The incoming int is never read. Each call passes RecomposeScopeImplKt.updateChangedFlags(1) and the stored fields in
        // constructor order.
        Composer composer = (Composer) o;
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        MobilePaymentCodeUiKt.MobilePaymentCodeUi(this.viewModel, this.enabled, this.args, this.dismissListener, composer, changed);
        return Unit.INSTANCE;
    }
}

/*
 * Adapts TransactionReportFragmentUiKt.ReportSurface to a function of a Composer and a flags int,
 * so the captured callbacks, texts, state, view model and action can be passed as Compose content
 * and forwarded unchanged on every invoke.
 */
package app.billing.report2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import billing.viewmodel.BillingViewModelBase;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ReportSectionContent implements Function2 {
    /**
     * The one field ReportHeaderContent has no counterpart for; it goes first to ReportSurface.
     */
    public final ReportCallbacks callbacks;
    public final String title;
    public final String subtitle;
    public final MutableState state;
    public final String description;
    public final BillingViewModelBase viewModel;
    public final Function0 onAction;

    /**
     * The changed argument is accepted but not stored. invoke always uses its own fixed flag value
     * instead.
     */
    public ReportSectionContent(ReportCallbacks callbacks, String title, String subtitle, MutableState state, String description, BillingViewModelBase viewModel, Function0 onAction, int changed) {
        this.callbacks = callbacks;
        this.title = title;
        this.subtitle = subtitle;
        this.state = state;
        this.description = description;
        this.viewModel = viewModel;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Throws on a non-Composer; the getClass call below throws on a null flags value, whose
        // number is never read.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // 1572865 is 1572864 + 1, so bit 0 is set. The value is constant, not derived from the
        // caller's flags.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(1572865);
        // Arguments follow field order, with the composer and the fixed flags appended.
        TransactionReportFragmentUiKt.ReportSurface(this.callbacks, this.title, this.subtitle, this.state, this.description, this.viewModel, this.onAction, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}

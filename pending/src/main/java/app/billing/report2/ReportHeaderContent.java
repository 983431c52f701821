/*
 * Adapts TransactionReportFragmentUiKt.ReportSectionContent to a two-argument function of a
 * Composer and a flags int, so the captured title, subtitle, state, description, view model and
 * action can be handed on as Compose content; each invoke forwards the same captured values.
 */
package app.billing.report2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import billing.viewmodel.BillingViewModelBase;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ReportHeaderContent implements Function2 {
    public final String title;
    public final String subtitle;
    public final MutableState state;
    public final String description;
    public final BillingViewModelBase viewModel;
    /**
     * Passed through untouched; this class never calls it.
     */
    public final Function0 onAction;

    /**
     * The changed argument is dropped. invoke passes the constant 1 in its place.
     */
    public ReportHeaderContent(String title, String subtitle, MutableState state, String description, BillingViewModelBase viewModel, Function0 onAction, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.state = state;
        this.description = description;
        this.viewModel = viewModel;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // This cast and the getClass call below throw if the arguments are not a Composer and a
        // non-null Integer; the int's value is otherwise unused.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(1);
        // Unlike ReportSectionContent, this forwards no callbacks. Only the texts, state, view
        // model and action reach the section composable.
        TransactionReportFragmentUiKt.ReportSectionContent(this.title, this.subtitle, this.state, this.description, this.viewModel, this.onAction, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}

/*
 * Composes the report screen. When composer.t lets the body run, it reads a color constant and
 * this composer's insets, then makes a single pf_2.a call whose arguments are a modifier built
 * from those insets and three content lambdas, each passed through k.b with its own key:
 * CreateReportContent for the header, ReportProgressContent over the snackbar host state, and
 * TransactionReportContent for the body. All three are built fresh on that pass from the stored
 * fields. When t returns false, composer.H() is called instead and none of them is created.
 */
package app.billing.report2;

import android.content.Context;
import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.draggable.o4_2;

import billing.viewmodel.BillingViewModelBase;

import app.pullrefresh.t_2;

import sdk.init.x0_2;

import app.ui.shared.b_2;
import app.ui.shared.i4_2;
import app.ui.shared.k4_2;

import androidx.compose.material3.SnackbarHostState;
import app.lambdas.pf_2;

import if0.CoroutineScope;

import java.util.WeakHashMap;

import kotlin.Unit;

import q1.k;

import kotlin.jvm.functions.Function2;

/**
 * Builds the report screen. It holds every shared state so the header, progress and body content
 * receive the same instances.
 */
public final class ReportScreenLayout implements Function2 {
    public final ReportCallbacks callbacks;
    /**
     * Handed to both CreateReportContent and TransactionReportContent, so a value written through
     * either is the one the other reads.
     */
    public final MutableState cardState;
    public final BillingViewModelBase viewModel;
    /**
     * Read-only states; these three reach only the header content, in title, subtitle, description
     * order.
     */
    public final State titleText;
    public final State subtitleText;
    public final State descriptionText;
    public final MutableState selectionState;
    /**
     * Only the progress content receives this.
     */
    public final SnackbarHostState hostState;
    /**
     * The body content takes this as its first argument, before the view model.
     */
    public final t_2 pagerState;
    public final MutableState reportState;
    public final MutableState transactionsState;
    public final Context context;
    public final CoroutineScope scope;
    public final o4_2 sheetState;
    /**
     * From here down each state goes only to the body content, in field order, except that
     * selectionState is inserted between emptyState and refreshState.
     */
    public final MutableState filtersState;
    public final MutableState dateState;
    public final MutableState monthsState;
    public final MutableState loadingState;
    public final MutableState errorState;
    public final MutableState emptyState;
    public final MutableState refreshState;
    public final MutableState dialogState;
    public final MutableState expandedState;

    /**
     * Stores each argument as given; nothing is read or checked until invoke runs.
     */
    public ReportScreenLayout(ReportCallbacks callbacks, MutableState cardState, BillingViewModelBase viewModel, State titleText, State subtitleText, State descriptionText, MutableState selectionState, SnackbarHostState hostState, t_2 pagerState, MutableState reportState, MutableState transactionsState, Context context, CoroutineScope scope, o4_2 sheetState, MutableState filtersState, MutableState dateState, MutableState monthsState, MutableState loadingState, MutableState errorState, MutableState emptyState, MutableState refreshState, MutableState dialogState, MutableState expandedState) {
        this.callbacks = callbacks;
        this.cardState = cardState;
        this.viewModel = viewModel;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.selectionState = selectionState;
        this.hostState = hostState;
        this.pagerState = pagerState;
        this.reportState = reportState;
        this.transactionsState = transactionsState;
        this.context = context;
        this.scope = scope;
        this.sheetState = sheetState;
        this.filtersState = filtersState;
        this.dateState = dateState;
        this.monthsState = monthsState;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.emptyState = emptyState;
        this.refreshState = refreshState;
        this.dialogState = dialogState;
        this.expandedState = expandedState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The flags int; a null Integer throws NullPointerException on unboxing.
        int intValue = ((Integer) obj2).intValue();
        // The second argument is false only when the low two bits equal 2. For example, 6 & 3 == 2
        // takes the else branch unless t returns true.
        if (composer.t(intValue & 1, (intValue & 3) != 2)) {
            // Passed as the seventh argument of pf_2.a, just before the 0L.
            long color = x0_2.f;
            WeakHashMap<View, i4_2> holders = i4_2.w;
            // Taken from the holder for this composer on each pass that runs; k4_2.d combines it
            // with x1.j_2.a_2.a to make the first argument of pf_2.a.
            b_2 insets = i4_2.a_2.c(composer).e;
            // These four are pulled into locals because the header and the body both receive them.
            // Both must share the same card and selection states.
            ReportCallbacks reportCallbacks = this.callbacks;
            MutableState mutableState = this.cardState;
            BillingViewModelBase billingViewModelBase = this.viewModel;
            // The body takes this sixteenth, right after emptyState, while the header takes it
            // last.
            MutableState mutableState2 = this.selectionState;
            // The header, progress and body content each get their own constant. The body receives
            // the full set of report states in the order its constructor expects.
            pf_2.a(k4_2.d(x1.j_2.a_2.a, insets), k.b(-1114076548, new CreateReportContent(reportCallbacks, mutableState, billingViewModelBase, this.titleText, this.subtitleText, this.descriptionText, mutableState2), composer), null, k.b(1507300862, new ReportProgressContent(this.hostState), composer), null, 0, color, 0L, null, k.b(-1448731001, new TransactionReportContent(this.pagerState, billingViewModelBase, this.reportState, this.transactionsState, mutableState, reportCallbacks, this.context, this.scope, this.sheetState, this.filtersState, this.dateState, this.monthsState, this.loadingState, this.errorState, this.emptyState, mutableState2, this.refreshState, this.dialogState, this.expandedState), composer), composer, 806882352, 436);
        } else {
            // Reached when t returns false; no content lambda is created on this pass.
            composer.H();
        }
        return Unit.INSTANCE;
    }
}

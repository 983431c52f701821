/*
 * Gathers the selected card, report, transaction list and filters from four Compose state holders
 * when invoked, reading them at that moment rather than at construction. It builds a
 * ToggleBottomSheetCoroutine tagged with the payments screen type and the sheet state, and passes
 * it with the stored scope to if0.h_2.c. A holder of the wrong type fails with ClassCastException.
 * The result is always Unit.
 */
package app.billing.report2;

import androidx.compose.runtime.MutableState;

import app.billing.selection.ReportScreenType;

import app.draggable.o4_2;

import com.alvora.tbapp.features.billing.ui.models.MoneyCardReportUi;

import if0.CoroutineScope;

import kotlin.Unit;

import payments.split.PaymentCardInfo;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ReportShareAction implements Function0 {
    public final CoroutineScope scope;
    public final o4_2 sheetState;
    public final MutableState cardState;
    public final MutableState reportState;
    public final MutableState transactionsState;
    public final MutableState filtersState;

    public ReportShareAction(CoroutineScope scope, o4_2 sheetState, MutableState cardState, MutableState reportState, MutableState transactionsState, MutableState filtersState) {
        this.scope = scope;
        this.sheetState = sheetState;
        this.cardState = cardState;
        this.reportState = reportState;
        this.transactionsState = transactionsState;
        this.filtersState = filtersState;
    }

    @Override
    public final Object invoke() {
        PaymentCardInfo card = (PaymentCardInfo) this.cardState.getValue();
        MoneyCardReportUi report = (MoneyCardReportUi) this.reportState.getValue();
        List transactions = (List) this.transactionsState.getValue();
        List filters = (List) this.filtersState.getValue();
        // Only this screen type differs from ReportDownloadAction, which passes
        // MoneyCardScreenType; the other arguments and their order are the same.
        ReportScreenType.PaymentsScreenType screenType = ReportScreenType.PaymentsScreenType.instance;
        ToggleBottomSheetCoroutine coroutine = new ToggleBottomSheetCoroutine(screenType, transactions, report, filters, card, this.sheetState, null);
        if0.h_2.c(this.scope, null, null, coroutine, 3);
        return Unit.INSTANCE;
    }
}

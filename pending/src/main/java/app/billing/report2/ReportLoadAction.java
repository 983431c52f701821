/*
 * Handles a card chosen by the caller: the single argument is cast to PaymentCardInfo and wrapped
 * into a MoneyCardSelectionEffect. The effect also gets the sheet state and the card and report
 * state holders, and goes with the stored scope to if0.h_2.c.
 */
package app.billing.report2;

import androidx.compose.runtime.MutableState;

import app.draggable.o4_2;

import if0.CoroutineScope;

import kotlin.Unit;

import payments.split.PaymentCardInfo;

import kotlin.jvm.functions.Function1;

public final class ReportLoadAction implements Function1 {
    public final CoroutineScope scope;
    public final o4_2 sheetState;
    public final MutableState cardState;
    public final MutableState reportState;

    /**
     * The parameter order differs from the field order and from the sibling actions: card state,
     * report state, sheet state, then scope.
     */
    public ReportLoadAction(MutableState cardState, MutableState reportState, o4_2 sheetState, CoroutineScope scope) {
        this.scope = scope;
        this.sheetState = sheetState;
        this.cardState = cardState;
        this.reportState = reportState;
    }

    @Override
    public final Object invoke(Object obj) {
        PaymentCardInfo card = (PaymentCardInfo) obj;
        TransactionReportFragmentUiKt.MoneyCardSelectionEffect effect = new TransactionReportFragmentUiKt.MoneyCardSelectionEffect(card, this.sheetState, this.cardState, this.reportState, null);
        if0.h_2.c(this.scope, null, null, effect, 3);
        return Unit.INSTANCE;
    }
}

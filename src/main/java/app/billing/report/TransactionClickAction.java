/*
 * Click handler for a transaction row that reports the selection to the callbacks and then routes
 * the click by transaction type.
 */
package app.billing.report;

import app.billing.report2.ReportCallbacks;

import com.alvora.tbapp.features.billing.models.Transaction;
import com.alvora.tbapp.features.billing.models.TransactionType;

import kotlin.Unit;

/** Lambda : Reports the selected transaction, then runs onTerminal for terminal transactions or passes it to onTransactionClick otherwise. */
public final class TransactionClickAction implements kotlin.jvm.functions.Function0 {
    public final ReportCallbacks viewModel;
    public final Transaction transaction;
    public final kotlin.jvm.functions.Function0 onTerminal;

    public TransactionClickAction(ReportCallbacks viewModel, Transaction transaction, kotlin.jvm.functions.Function0 onTerminal) {
        this.viewModel = viewModel;
        this.transaction = transaction;
        this.onTerminal = onTerminal;
    }

    @Override
    public final Object invoke() {
        ReportCallbacks callbacks = this.viewModel;
        Transaction transaction = this.transaction;
        // Selection is reported before either branch, so onTransactionSelected runs for terminal
        // and non-terminal transactions alike.
        callbacks.onTransactionSelected(transaction);
        // Only TransactionType.TERMINAL takes this path, and for it onTransactionClick is never
        // called. Every other type reaches onTransactionClick.
        if (transaction.getTransactionType() == TransactionType.TERMINAL) {
            this.onTerminal.invoke();
        } else {
            callbacks.onTransactionClick(transaction);
        }
        return Unit.INSTANCE;
    }
}

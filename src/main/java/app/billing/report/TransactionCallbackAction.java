/*
 * Zero-argument action that binds one Transaction to a one-argument callback, so the pair can be
 * passed where a no-argument action is expected.
 */
package app.billing.report;

import com.alvora.tbapp.features.billing.models.Transaction;

import kotlin.Unit;

/** Lambda : Calls the supplied transaction callback with this transaction. */
public final class TransactionCallbackAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 onTerminal;
    /**
     * Holds the Transaction handed to onTerminal.
     */
    public final Transaction name;

    public TransactionCallbackAction(kotlin.jvm.functions.Function1 onTerminal, Transaction name) {
        this.onTerminal = onTerminal;
        this.name = name;
    }

    @Override
    public final Object invoke() {
        // The callback's own result is dropped; invoke always returns Unit.
        this.onTerminal.invoke(this.name);
        return Unit.INSTANCE;
    }
}

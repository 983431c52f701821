package app.billing.report;

import com.alvora.tbapp.features.billing.models.Transaction;

import kotlin.Unit;

/** Lambda : Calls the supplied transaction callback with this transaction. */
public final class TransactionCallbackAction implements ve0.a_2 {
    public final ve0.l_2 onTerminal;
    public final Transaction name;

    public TransactionCallbackAction(ve0.l_2 onTerminal, Transaction name) {
        this.onTerminal = onTerminal;
        this.name = name;
    }

    @Override
    public final Object invoke() {
        // The callback's result is dropped and unit is returned, whatever the callback gives back.
        this.onTerminal.invoke(this.name);
        return Unit.INSTANCE;
    }
}

package app.reorder.ui;

import com.alvora.tbapp.features.orderhistory.models.general.OrderHistoryDetails;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Represents an action that invokes a given handler with OrderHistoryDetails when executed.
 *
 * @param handler The function to invoke with OrderHistoryDetails.
 * @param details The OrderHistoryDetails to pass to the handler.
 */
public final class InvokeWithDetailsAction implements Function0 {
    /**
     * The handler and details are fixed at construction, so every invocation passes the same
     * details instance.
     */
    public final Function1 handler;
    public final OrderHistoryDetails details;

    /**
     * Constructs an InvokeWithDetailsAction.
     *
     * @param handler The function to invoke with OrderHistoryDetails.
     * @param details The OrderHistoryDetails to pass to the handler.
     */
    public InvokeWithDetailsAction(Function1 handler, OrderHistoryDetails details) {
        this.handler = handler;
        this.details = details;
    }

    @Override
    public Object invoke() {
        // The handler's return value is discarded; this action always yields Unit.
        handler.invoke(details);
        return Unit.INSTANCE;
    }
}

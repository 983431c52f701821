/*
 * Invokes a held consumer with a held value, picked by kind, and returns Unit. Kind 0 passes the
 * value as a Payment to a Function1; any other kind passes an OrderSummary's id and name to a
 * Function2.
 */
package app.checkout;

import app.restaurantlist.ui.OrderSummary;

import com.alvora.tbapp.features.payments.models.Payment;

import core.Function;
import core.Unit;

import functions.Function0;
import functions.Function1;
import functions.Function2;

public final class PaymentConsumerAction implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Function consumer;
    public final /* synthetic */ Object errorParams;

    /**
     * Kind comes last in this constructor. A consumer whose arity does not match its kind, or a
     * value of the wrong type, fails the cast.
     */
    public PaymentConsumerAction(Function function, Object obj, int i) {
        this.kind = i;
        this.consumer = function;
        this.errorParams = obj;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function1) this.consumer).invoke((Payment) this.errorParams);
                return Unit.INSTANCE;
            default:
                Function2 consumer = (Function2) this.consumer;
                OrderSummary orderSummaryViewParam = (OrderSummary) this.errorParams;
                consumer.invoke(orderSummaryViewParam.id, orderSummaryViewParam.name);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Opens the order time picker through the held view model, passing the context, the current list
 * from itemsState and the current delivery rule from selectionState.
 */
package app.checkout;

import java.util.List;

import delivery.rules.DeliveryRuleBase;
import app.orderoptions.viewmodel.OrderOptionsViewModelBase;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowOptionsAction implements Function0 {
    public final androidx.compose.runtime.MutableState selectionState;
    public final OrderOptionsViewModelBase helper;
    public final Context context;
    public final androidx.compose.runtime.MutableState itemsState;

    public ShowOptionsAction(androidx.compose.runtime.MutableState mutableState, OrderOptionsViewModelBase orderOptionsViewModelBase, Context context, androidx.compose.runtime.MutableState mutableState2) {
        this.selectionState = mutableState;
        this.helper = orderOptionsViewModelBase;
        this.context = context;
        this.itemsState = mutableState2;
    }

    @Override
    public final Object invoke() {
        // Both states are read when invoked, not at construction. A null rule makes the call a
        // no-op, while the list is passed as it is, even when null.
        DeliveryRuleBase deliveryRuleBase = (DeliveryRuleBase) selectionState.getValue();
        if (deliveryRuleBase != null) {
            helper.showOrderTimePicker(context, (List) itemsState.getValue(), deliveryRuleBase);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Reads the current selection from one MutableState and, only when it is non-null, asks the view
 * model to show the order time picker, passing the context and the list held in a second
 * MutableState.
 */
package app.orderoptions.picker;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.orderoptions.viewmodel.OrderOptionsViewModelBase;

import delivery.rules.DeliveryRuleBase;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OrderSubmitAction implements Function0 {
    public final MutableState selectedState;
    public final OrderOptionsViewModelBase viewModel;
    public final Context context;
    public final MutableState itemsState;

    public OrderSubmitAction(MutableState selectedState, OrderOptionsViewModelBase viewModel, Context context, MutableState itemsState) {
        this.selectedState = selectedState;
        this.viewModel = viewModel;
        this.context = context;
        this.itemsState = itemsState;
    }

    @Override
    public final Object invoke() {
        // Both states are read when invoke runs, not at construction, so later updates are seen; a
        // stored value that is not a DeliveryRuleBase throws ClassCastException.
        DeliveryRuleBase deliveryRule = (DeliveryRuleBase) this.selectedState.getValue();
        if (deliveryRule != null) {
            this.viewModel.showOrderTimePicker(this.context, (List) this.itemsState.getValue(), deliveryRule);
        }
        return Unit.INSTANCE;
    }
}

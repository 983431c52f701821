/*
 * Picks a view model call from the captured boolean state at click time: true calls
 * onSendTryAgainClicked, false calls onOrderSelected with the captured order.
 */
package app.billing.transactioninfo;

import androidx.compose.runtime.MutableState;

import com.alvora.tbapp.features.billing.models.OrderData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleDetailsAction implements Function0 {
  public final TransactionInfoViewModel $this_run;
  public final OrderData $order;
  public final MutableState $expandedState$delegate;

  public ToggleDetailsAction(TransactionInfoViewModel transactionInfoViewModel, OrderData orderData, MutableState mutableState) {
    this.$this_run = transactionInfoViewModel;
    this.$order = orderData;
    this.$expandedState$delegate = mutableState;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    // The value is unboxed from the state, so a null stored there throws NullPointerException
    // instead of taking either branch.
    if ((Boolean) this.$expandedState$delegate.getValue()) {
      this.$this_run.onSendTryAgainClicked();
    } else {
      this.$this_run.onOrderSelected(this.$order);
    }
    return Unit.INSTANCE;
  }
}

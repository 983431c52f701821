/*
 * Runs the captured close callback, then calls onTabSelected on the view model with the captured
 * order's id; the close step always comes first, and an exception from it stops the tab selection.
 */
package app.billing.transactioninfo;

import com.alvora.tbapp.features.billing.models.OrderData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RefreshOrderAction implements Function0 {
  public final Function0 $onClose;
  public final BaseTransactionInfoViewModel $this_run;
  public final OrderData $order;

  public RefreshOrderAction(Function0 onClose, BaseTransactionInfoViewModel transactionInfoViewModel, OrderData orderData) {
    this.$onClose = onClose;
    this.$this_run = transactionInfoViewModel;
    this.$order = orderData;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    this.$onClose.invoke();
    this.$this_run.onTabSelected(this.$order.getOrderId());
    return Unit.INSTANCE;
  }
}

/*
 * On each invoke reads the fragment's view model and order data and calls updateTabPosition with
 * the order's id and restaurant id.
 */
package app.billing.transactioninfo;

import com.alvora.tbapp.features.billing.transactions.info.TransactionInfoFragment;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class RefreshTransactionAction implements Function0 {
  public final TransactionInfoFragment this$0;

  public RefreshTransactionAction(TransactionInfoFragment transactionInfoFragment) {
    this.this$0 = transactionInfoFragment;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    TransactionInfoFragment transactionInfoFragment = this.this$0;
    // getOrderData is called twice, once per id, so the two ids come from separate reads rather
    // than from one stored order.
    transactionInfoFragment.getViewModel().updateTabPosition(transactionInfoFragment.getOrderData().getOrderId(), transactionInfoFragment.getOrderData().getRestaurantId());
    return Unit.INSTANCE;
  }
}

/*
 * Replays TransactionInfoUi with the view model, order and two callbacks captured at construction,
 * passing the composer and flags from updateChangedFlags(1). The int given to the constructor is
 * not kept and the int passed to invoke does not reach the call, so the flags are the same on
 * every invoke.
 */
package app.billing.transactioninfo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.alvora.tbapp.features.billing.models.OrderData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OrderActionContent implements Function2 {
  public final Function0 $onClose;
  public final Function0 $onRefresh;
  public final OrderData $order;
  public final TransactionInfoViewModel $this_run;

  public OrderActionContent(TransactionInfoViewModel transactionInfoViewModel, OrderData orderData, Function0 onRefresh, Function0 onClose, int changed) {
    this.$this_run = transactionInfoViewModel;
    this.$order = orderData;
    this.$onRefresh = onRefresh;
    this.$onClose = onClose;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object p1, Object p2) {
    Composer composer = (Composer) p1;
    ((Number) p2).intValue();
    int flags = RecomposeScopeImplKt.updateChangedFlags(1);
    TransactionInfoComposeKt.TransactionInfoUi(this.$this_run, this.$order, this.$onRefresh, this.$onClose, composer, flags);
    return Unit.INSTANCE;
  }
}

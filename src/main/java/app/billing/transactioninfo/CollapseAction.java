/*
 * Collapses the transaction info on each invoke by passing false to the captured view model's
 * setTransactionInfoExpandableState, touches no local state, and returns Unit.
 */
package app.billing.transactioninfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CollapseAction implements Function0 {
  public final BaseTransactionInfoViewModel $this_collapse;

  public CollapseAction(BaseTransactionInfoViewModel transactionInfoViewModel) {
    this.$this_collapse = transactionInfoViewModel;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    this.$this_collapse.setTransactionInfoExpandableState(false);
    return Unit.INSTANCE;
  }
}

/*
 * Resets the captured boolean state to false and then collapses the transaction info by passing
 * false to setTransactionInfoExpandableState; both writes happen on every invoke, even when the
 * values are already false.
 */
package app.billing.transactioninfo;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearFlagAction implements Function0 {
  public final MutableState $this_runClearFlagActon;
  public final BaseTransactionInfoViewModel $viewModel;

  public ClearFlagAction(BaseTransactionInfoViewModel transactionInfoViewModel, MutableState mutableState) {
    this.$viewModel = transactionInfoViewModel;
    this.$this_runClearFlagActon = mutableState;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    this.$this_runClearFlagActon.setValue(Boolean.FALSE);
    this.$viewModel.setTransactionInfoExpandableState(false);
    return Unit.INSTANCE;
  }
}

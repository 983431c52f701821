/*
 * Sets the captured boolean state to false before passing false to the view model's
 * setTransactionInfoExpandableState, so the local flag is cleared even if the view model call
 * throws.
 */
package app.billing.transactioninfo;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFlagAndCollapse implements Function0 {
  public final MutableState $state;
  public final BaseTransactionInfoViewModel $this_collapse;

  public ResetFlagAndCollapse(BaseTransactionInfoViewModel transactionInfoViewModel, MutableState mutableState) {
    this.$this_collapse = transactionInfoViewModel;
    this.$state = mutableState;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    this.$state.setValue(Boolean.FALSE);
    this.$this_collapse.setTransactionInfoExpandableState(false);
    return Unit.INSTANCE;
  }
}

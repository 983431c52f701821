/*
 * Forwards invoke to the wrapped action and returns Unit whatever that action returned, so callers
 * always see Unit.
 */
package app.billing.transactioninfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelegatingAction implements Function0 {
  public final Function0 $action;

  public DelegatingAction(Function0 action) {
    this.$action = action;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    this.$action.invoke();
    return Unit.INSTANCE;
  }
}

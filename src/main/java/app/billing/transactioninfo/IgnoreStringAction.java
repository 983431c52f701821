/*
 * Accepts one argument, casts it to String and returns Unit; a non-String argument throws
 * ClassCastException, while null passes.
 */
package app.billing.transactioninfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IgnoreStringAction implements Function1 {
  public IgnoreStringAction() {
  }

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object p1) {
    String value = (String) p1;
    return Unit.INSTANCE;
  }
}

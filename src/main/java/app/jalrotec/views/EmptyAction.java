/*
 * A callback that does nothing and returns Unit, for places that need a Function0.
 */
package app.jalrotec.views;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyAction implements Function0 {
  public EmptyAction() {
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    return Unit.INSTANCE;
  }
}

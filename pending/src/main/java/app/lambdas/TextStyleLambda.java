/*
 * Applies two semantics settings to the receiver it is given: first the stored label through
 * f3.i0_2.g, then the value 0.0F through f3.i0_2.n.
 */
package app.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextStyleLambda implements Function1 {
   public final String label;

   public TextStyleLambda(String label) {
      this.label = label;
   }

   @Override
   public final Object invoke(Object arg) {
      androidx.compose.ui.semantics.SemanticsPropertyReceiver receiver = (androidx.compose.ui.semantics.SemanticsPropertyReceiver)arg;
      f3.i0_2.g(this.label, receiver);
      f3.i0_2.n(receiver, 0.0F);
      return Unit.INSTANCE;
   }
}

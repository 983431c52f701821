/*
 * Runs a stored Function0. Kind 0 clamps its numeric result to 0..1 and returns it; every other
 * kind just calls it and returns Unit.
 */
package app.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClampedFloatLambda implements Function0 {
   public final int kind;
   public final Function0 action;

   public ClampedFloatLambda(Function0 action, int kind) {
      this.kind = kind;
      this.action = action;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            // clamps the supplied fraction to [0, 1]
            float value = ((Number)this.action.invoke()).floatValue();
            // For example, -0.3 becomes 0, 1.7 becomes 1 and 0.4 stays 0.4. NaN fails both
            // comparisons and is returned unchanged.
            float result = 0.0F;
            float clamped = value;
            if (value < 0.0F) {
               clamped = 0.0F;
            }

            if (clamped > 1.0F) {
               result = 1.0F;
            } else {
               result = clamped;
            }

            return result;
         case 1:
            this.action.invoke();
            return Unit.INSTANCE;
         default:
            this.action.invoke();
            return Unit.INSTANCE;
      }
   }
}

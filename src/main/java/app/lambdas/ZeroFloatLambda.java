/*
 * Returns a boxed Float of 0.0 on every invoke, taking no input and holding no state.
 */
package app.lambdas;

import kotlin.jvm.functions.Function0;

public final class ZeroFloatLambda implements Function0 {
   @Override
   public final Object invoke() {
      return 0.0F;
   }
}

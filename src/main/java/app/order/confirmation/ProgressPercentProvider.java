/*
 * Supplies a boxed Float that is 100.0 when enabled and 0.0 otherwise; because enabled is fixed at
 * construction, every invoke returns the same value.
 */
package app.order.confirmation;

import kotlin.jvm.functions.Function0;

public final class ProgressPercentProvider
   implements Function0 {
   public final boolean enabled;

   public ProgressPercentProvider(boolean enabled) {
      this.enabled = enabled;
   }

   @Override
   public final Object invoke() {
      return this.enabled ? 100.0F : 0.0F;
   }
}

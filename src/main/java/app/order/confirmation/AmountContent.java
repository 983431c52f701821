package app.order.confirmation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.text.DecimalFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-runs MultiPassInfo with orderTimeSeconds, totalSum and formatter as captured; the constructor's last int is not
 * kept.
 */
public final class AmountContent
   implements Function2 {
   public final long orderTimeSeconds;
   public final double totalSum;
   public final DecimalFormat formatter;

   public AmountContent(long orderTimeSeconds, double totalSum, DecimalFormat formatter, int unused) {
      this.orderTimeSeconds = orderTimeSeconds;
      this.totalSum = totalSum;
      this.formatter = formatter;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      // orderTimeSeconds goes first as a long and totalSum second as a double. The changed mask is 1.
      MultiPassComposablesKt.MultiPassInfo(
         this.orderTimeSeconds,
         this.totalSum,
         this.formatter,
         (Composer)composer,
         RecomposeScopeImplKt.updateChangedFlags(1)
      );
      return Unit.INSTANCE;
   }
}

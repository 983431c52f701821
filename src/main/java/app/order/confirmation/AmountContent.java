package app.order.confirmation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.text.DecimalFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-runs MultiPassInfo with s, a and formatter as captured; the constructor's last int is not
 * kept.
 */
public final class AmountContent
   implements Function2 {
   public final long s;
   public final double a;
   public final DecimalFormat formatter;

   public AmountContent(long s, double a, DecimalFormat formatter, int unused) {
      this.s = s;
      this.a = a;
      this.formatter = formatter;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      // s goes first as a long and a second as a double. The changed mask is 1.
      MultiPassComposablesKt.MultiPassInfo(
         this.s,
         this.a,
         this.formatter,
         (Composer)composer,
         RecomposeScopeImplKt.updateChangedFlags(1)
      );
      return Unit.INSTANCE;
   }
}

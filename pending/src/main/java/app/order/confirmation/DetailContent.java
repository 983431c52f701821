/*
 * Re-invokes PaymentRow with one PaymentItem, a DecimalFormat and a fixed mask of 1, returning
 * Unit. The flags argument is not read.
 */
package app.order.confirmation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.text.DecimalFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import orderitems.PaymentItem;

public final class DetailContent
   implements Function2 {
   public final PaymentItem detail;
   /**
    * The same DecimalFormat reference is handed to PaymentRow on every invoke.
    */
   public final DecimalFormat formatter;

   public DetailContent(PaymentItem detail, DecimalFormat formatter, int unused) {
      this.detail = detail;
      this.formatter = formatter;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      PaymentSummaryKt.PaymentRow(
         this.detail,
         this.formatter,
         (Composer)composer,
         RecomposeScopeImplKt.updateChangedFlags(1)
      );
      return Unit.INSTANCE;
   }
}

/*
 * Re-invokes renderOrderItems with the captured list and DecimalFormat and a fixed mask of 1,
 * returning Unit. The flags argument is not read.
 */
package app.order.confirmation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.text.DecimalFormat;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListFormatContent
   implements Function2 {
   public final List items;
   public final DecimalFormat formatter;

   public ListFormatContent(List items, DecimalFormat formatter, int unused) {
      this.items = items;
      this.formatter = formatter;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      // composer must be a Composer, or the cast throws ClassCastException.
      OrderItemsKt.renderOrderItems(
         this.items,
         this.formatter,
         (Composer)composer,
         RecomposeScopeImplKt.updateChangedFlags(1)
      );
      return Unit.INSTANCE;
   }
}

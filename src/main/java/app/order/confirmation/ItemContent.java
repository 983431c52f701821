/*
 * Re-invokes renderDishItem with one DishItem and a DecimalFormat and a fixed mask of 1, returning
 * Unit. The flags argument is not read.
 */
package app.order.confirmation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.text.DecimalFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import orderitems.DishItem;

public final class ItemContent
   implements Function2 {
   public final DishItem item;
   public final DecimalFormat formatter;

   public ItemContent(DishItem item, DecimalFormat formatter, int unused) {
      this.item = item;
      this.formatter = formatter;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      // composer must be a Composer, or the cast throws ClassCastException.
      OrderItemsKt.renderDishItem(
         this.item,
         this.formatter,
         (Composer)composer,
         RecomposeScopeImplKt.updateChangedFlags(1)
      );
      return Unit.INSTANCE;
   }
}

/*
 * Captures the inputs of OrderSuccessMapView and re-invokes it with a supplied composer, returning
 * Unit. The list, the restaurant, three long timestamps and the spinner flag are passed unchanged
 * in constructor order. The flags argument is ignored in favour of a fixed mask of 1.
 */
package app.order.confirmation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import orderconfirmation2.OrderConfirmationRestaurant;

public final class BalanceListContent
   implements Function2 {
   public final List items;
   public final OrderConfirmationRestaurant restaurant;
   /**
    * The three timestamps go to OrderSuccessMapView as start, stopped-at and ETA, in that order.
    * Because all three are long, swapping constructor arguments compiles but silently swaps their
    * meaning.
    */
   public final long startTimestamp;
   public final long stoppedAtTimestamp;
   public final long etaTimestamp;
   public final boolean showSpinner;

   /**
    * The trailing int is not stored.
    */
   public BalanceListContent(List items, OrderConfirmationRestaurant restaurant, long startTimestamp, long stoppedAtTimestamp, long etaTimestamp, boolean showSpinner, int unused) {
      this.items = items;
      this.restaurant = restaurant;
      this.startTimestamp = startTimestamp;
      this.stoppedAtTimestamp = stoppedAtTimestamp;
      this.etaTimestamp = etaTimestamp;
      this.showSpinner = showSpinner;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      // composer must be a Composer, or the cast throws ClassCastException.
      OrderSuccessMapViewKt.OrderSuccessMapView(
         this.items,
         this.restaurant,
         this.startTimestamp,
         this.stoppedAtTimestamp,
         this.etaTimestamp,
         this.showSpinner,
         (Composer)composer,
         RecomposeScopeImplKt.updateChangedFlags(1)
      );
      return Unit.INSTANCE;
   }
}

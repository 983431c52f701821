/*
 * Runs one of three no-argument actions, chosen by index, on a single untyped target, and always
 * returns Unit. Indexes 0 and 1 invoke target as a Function0. Any other index sends OnRefresh to
 * target as a RestaurantInfoViewModel.
 */
package app.order.confirmation;

import app.groceries.menu.RestaurantInfoViewModel;
import app.restaurant.menu.RestaurantMenuEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackRunner
   implements Function0 {
   // Selects which action this shared lambda class runs
   public final int index;
   public final Object target;

   /**
    * Unlike ActionRunner, the target comes before the index here.
    */
   public CallbackRunner(Object target, int index) {
      this.index = index;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch (this.index) {
         // Cases 0 and 1 do the same thing; the target's own return value is discarded.
         case 0:
            ((Function0)this.target).invoke();
            result = Unit.INSTANCE;
            break;
         case 1:
            ((Function0)this.target).invoke();
            result = Unit.INSTANCE;
            break;
         // target must be a RestaurantInfoViewModel on this path, or the cast throws
         // ClassCastException.
         default:
            ((RestaurantInfoViewModel)this.target).handleEvent(RestaurantMenuEvent.OnRefresh.INSTANCE);
            result = Unit.INSTANCE;
      }

      return result;
   }
}

/*
 * Re-invokes OrderMap with a modifier, a list and two floats, using a mask derived from the
 * captured changed value, and returns Unit. The flags argument is not read.
 */
package app.order.confirmation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import layout.Modifier2;

public final class ListContent
   implements Function2 {
   public final Modifier2 state;
   public final List missionStates;
   /**
    * vertical and horizontal are both float and go third and fourth in that order; swapping them
    * at construction compiles.
    */
   public final float vertical;
   public final float horizontal;
   /**
    * This captured mask gets bit 0 ORed in before updateChangedFlags, so 2 becomes 3.
    */
   public final int changed;

   public ListContent(Modifier2 state, List missionStates, float vertical, float horizontal, int changed) {
      this.state = state;
      this.missionStates = missionStates;
      this.vertical = vertical;
      this.horizontal = horizontal;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      // composer must be a Composer, or the cast throws ClassCastException.
      OrderSuccessMapViewKt.OrderMap(
         this.state,
         this.missionStates,
         this.vertical,
         this.horizontal,
         (Composer)composer,
         RecomposeScopeImplKt.updateChangedFlags(this.changed | 1)
      );
      return Unit.INSTANCE;
   }
}

/*
 * Serves two unrelated one-argument callbacks picked by kind. Kind 0 treats its argument as a
 * semantics receiver, calls f3.i0_2.i with 6, and installs through f3.i0_2.b a ClickableRowLambda
 * of kind 0, which runs the action and returns true. Kind 1 treats its argument as a placement
 * scope and places every Placeable from two optional lists of pairs.
 */
package app.lambdas;

import app.lambdas.t8_2;
import java.util.ArrayList;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ListSyncLambda implements Function1 {
   public final int kind;
   public final Object first;
   public final Object second;

   /**
    * Either list may be null; invoke then skips it.
    */
   public ListSyncLambda(ArrayList placements, ArrayList lazyPlacements) {
      this.kind = 1;
      this.first = placements;
      this.second = lazyPlacements;
   }

   @Override
   public final Object invoke(Object arg) {
      List placements;
      List lazyPlacements;
      androidx.compose.ui.layout.Placeable.PlacementScope scope;
      switch (this.kind) {
         case 0:
            t8_2 action = (t8_2)this.first;
            final y2.l3_2 state = (y2.l3_2)this.second;
            androidx.compose.ui.semantics.SemanticsPropertyReceiver receiver = (androidx.compose.ui.semantics.SemanticsPropertyReceiver)arg;
            f3.i0_2.i(receiver, 6);
            f3.i0_2.b(receiver, new ClickableRowLambda(0, action, state));
            return Unit.INSTANCE;
         default:
            placements = (List)this.first;
            lazyPlacements = (List)this.second;
            scope = (androidx.compose.ui.layout.Placeable.PlacementScope)arg;
         // Pairs in placements carry a fixed w3.l_2 whose long field a is passed straight to
         // v2.u1_2.a_2.x. Items are placed in list order, this list before lazyPlacements.
         if (placements != null) {
            for (int index = 0; index < placements.size(); ++index) {
               Pair pair = (Pair)placements.get(index);
               v2.u1_2.a_2.x(scope, (androidx.compose.ui.layout.Placeable)pair.getFirst(), ((w3.l_2)pair.getSecond()).a);
            }
         }

         if (lazyPlacements != null) {
            for (int index = 0; index < lazyPlacements.size(); ++index) {
               Pair pair = (Pair)lazyPlacements.get(index);
               androidx.compose.ui.layout.Placeable placeable = (androidx.compose.ui.layout.Placeable)pair.getFirst();
               // The provider is invoked during placement, so each placement pass reads its
               // current value rather than one captured earlier.
               Function0 offset = (Function0)pair.getSecond();
               // entries without an offset provider are placed at the origin
               v2.u1_2.a_2.x(scope, placeable, offset != null ? ((w3.l_2)offset.invoke()).a : 0L);
            }
         }

            return Unit.INSTANCE;
      }
   }

   public ListSyncLambda(boolean enabled, String firstText, String secondText, String thirdText, t8_2 action, y2.l3_2 state) {
      this.kind = 0;
      this.first = action;
      this.second = state;
   }
}

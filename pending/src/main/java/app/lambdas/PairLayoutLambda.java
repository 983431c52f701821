package app.lambdas;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PairLayoutLambda implements Function1 {
   public final ArrayList placeables;
   public final v2.u1_2 overlay;

   public PairLayoutLambda(ArrayList placeables, v2.u1_2 overlay) {
      this.placeables = placeables;
      this.overlay = overlay;
   }

   @Override
   public final Object invoke(Object arg) {
      v2.u1_2.a_2 scope = (v2.u1_2.a_2)arg;
      ArrayList placeables = this.placeables;
      // At least two placeables are needed. The first goes at the origin, and the second goes to
      // its right at x equal to the first one's a_5.
      v2.u1_2.a_2.w(scope, (v2.u1_2)placeables.get(0), 0, 0);
      scope.u((v2.u1_2)this.placeables.get(1), ((v2.u1_2)this.placeables.get(0)).a_5, 0, 0.0F);
      // the overlay is centred on the right edge of the first placeable
      scope.u(this.overlay, ((v2.u1_2)this.placeables.get(0)).a_5 - this.overlay.a_5 / 2, 0, 0.0F);
      return Unit.INSTANCE;
   }
}

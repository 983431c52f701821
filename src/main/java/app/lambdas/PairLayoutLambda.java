/*
 * Places two placeables side by side starting at x 0, with an overlay over the seam between them,
 * all at y 0 and z 0.
 */
package app.lambdas;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PairLayoutLambda implements Function1 {
   public final ArrayList placeables;
   public final androidx.compose.ui.layout.Placeable overlay;

   public PairLayoutLambda(ArrayList placeables, androidx.compose.ui.layout.Placeable overlay) {
      this.placeables = placeables;
      this.overlay = overlay;
   }

   @Override
   public final Object invoke(Object arg) {
      androidx.compose.ui.layout.Placeable.PlacementScope scope = (androidx.compose.ui.layout.Placeable.PlacementScope)arg;
      ArrayList placeables = this.placeables;
      // placeables needs at least two entries or get throws, and only the first two are placed.
      scope.placeRelative((androidx.compose.ui.layout.Placeable)placeables.get(0), 0, 0, 0.0F);
      scope.placeRelative((androidx.compose.ui.layout.Placeable)this.placeables.get(1), ((androidx.compose.ui.layout.Placeable)this.placeables.get(0)).getWidth(), 0, 0.0F);
      // the overlay is centred on the right edge of the first placeable
      scope.placeRelative(this.overlay, ((androidx.compose.ui.layout.Placeable)this.placeables.get(0)).getWidth() - this.overlay.getWidth() / 2, 0, 0.0F);
      return Unit.INSTANCE;
   }
}

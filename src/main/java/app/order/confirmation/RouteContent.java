/*
 * Re-invokes RouteGreeting with the captured SelectedRoute and arrival flag and a fixed mask of 1,
 * returning Unit. The flags argument is not read.
 */
package app.order.confirmation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.alvora.tbapp.features.restaurants.models.SelectedRoute;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RouteContent
   implements Function2 {
   public final SelectedRoute route;
   public final boolean isDriverArrived;

   public RouteContent(SelectedRoute route, boolean isDriverArrived, int unused) {
      this.route = route;
      this.isDriverArrived = isDriverArrived;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      // composer must be a Composer, or the cast throws ClassCastException.
      RouteGreetingKt.RouteGreeting(
         this.route,
         this.isDriverArrived,
         (Composer)composer,
         RecomposeScopeImplKt.updateChangedFlags(1)
      );
      return Unit.INSTANCE;
   }
}

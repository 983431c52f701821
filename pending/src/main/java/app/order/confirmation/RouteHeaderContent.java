/*
 * Re-invokes RouteHeader with twelve captured values, the composer, a derived mask and one
 * trailing int, returning Unit. Arguments pass in declaration order, and several of them share
 * types: Strings, longs and booleans. Mis-ordered constructor arguments therefore compile but
 * change what RouteHeader sees. The flags argument is not read.
 */
package app.order.confirmation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.alvora.tbapp.features.restaurants.models.SelectedRoute;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RouteHeaderContent
   implements Function2 {
   public final Function1 callback;
   public final SelectedRoute route;
   public final String highlightedText;
   public final String itemTagDescription;
   public final boolean isTotal;
   /**
    * eta and targetValue are both primitive long and go sixth and eighth.
    */
   public final long eta;
   /**
    * This is a boxed Long, so unlike eta and targetValue it can be null, and it is passed as is.
    */
   public final Long positionProvider;
   public final long targetValue;
   /**
    * Four String fields follow in order: this one, then localeName, then totalDescription, with
    * highlightedText and itemTagDescription earlier.
    */
   public final String barcode;
   public final String localeName;
   public final String totalDescription;
   public final boolean image;
   /**
    * Used only for the mask: invoke ORs 1 into it, so 6 gives 7.
    */
   public final int showBottomPadding;
   /**
    * Passed unchanged after the mask as RouteHeader's final argument.
    */
   public final int totalNode;

   public RouteHeaderContent(Function1 callback, SelectedRoute route, String highlightedText, String itemTagDescription, boolean isTotal, long eta, Long positionProvider, long targetValue, String barcode, String localeName, String totalDescription, boolean image, int showBottomPadding, int totalNode) {
      this.callback = callback;
      this.route = route;
      this.highlightedText = highlightedText;
      this.itemTagDescription = itemTagDescription;
      this.isTotal = isTotal;
      this.eta = eta;
      this.positionProvider = positionProvider;
      this.targetValue = targetValue;
      this.barcode = barcode;
      this.localeName = localeName;
      this.totalDescription = totalDescription;
      this.image = image;
      this.showBottomPadding = showBottomPadding;
      this.totalNode = totalNode;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      // The composer cast throws ClassCastException when the argument is not a Composer.
      OrderDetailsKt.RouteHeader(
         this.callback,
         this.route,
         this.highlightedText,
         this.itemTagDescription,
         this.isTotal,
         this.eta,
         this.positionProvider,
         this.targetValue,
         this.barcode,
         this.localeName,
         this.totalDescription,
         this.image,
         (Composer)composer,
         RecomposeScopeImplKt.updateChangedFlags(this.showBottomPadding | 1),
         this.totalNode
      );
      return Unit.INSTANCE;
   }
}

/*
 * Re-invokes RouteDetails with ten captured values and a mask derived from onWebSocketMessage,
 * returning Unit. The values are a Function1, several Strings, a boolean, two LocalDateTime
 * values, a long and a SelectedRoute. Each is passed to RouteDetails in declaration order, so the
 * several same-typed fields must be supplied in exactly that order. The flags argument is not
 * read.
 */
package app.order.confirmation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.alvora.tbapp.features.restaurants.models.SelectedRoute;
import java.time.LocalDateTime;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RouteDetailsContent
   implements Function2 {
   public final Function1 onClick;
   /**
    * subtitle and showMessage are both String and go second and third; swapping them compiles.
    */
   public final String subtitle;
   public final String showMessage;
   public final boolean anchorPoint;
   /**
    * prompt and icon share the type LocalDateTime and go fifth and sixth, in that order.
    */
   public final LocalDateTime prompt;
   public final LocalDateTime icon;
   /**
    * This is a plain long, passed seventh, ahead of the remaining String, SelectedRoute and
    * String.
    */
   public final long twitterUrl;
   public final String shouldOpenUrl;
   public final SelectedRoute onWebSocketClosed;
   public final String webSocketOpened;
   /**
    * Not passed as an argument; invoke uses it as the base of the mask, so 8 becomes 8 | 1 = 9.
    */
   public final int onWebSocketMessage;

   public RouteDetailsContent(Function1 onClick, String subtitle, String showMessage, boolean anchorPoint, LocalDateTime prompt, LocalDateTime icon, long twitterUrl, String shouldOpenUrl, SelectedRoute onWebSocketClosed, String webSocketOpened, int onWebSocketMessage) {
      this.onClick = onClick;
      this.subtitle = subtitle;
      this.showMessage = showMessage;
      this.anchorPoint = anchorPoint;
      this.prompt = prompt;
      this.icon = icon;
      this.twitterUrl = twitterUrl;
      this.shouldOpenUrl = shouldOpenUrl;
      this.onWebSocketClosed = onWebSocketClosed;
      this.webSocketOpened = webSocketOpened;
      this.onWebSocketMessage = onWebSocketMessage;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      // composer must be a Composer, or the cast throws ClassCastException.
      OrderDetailsKt.RouteDetails(
         this.onClick,
         this.subtitle,
         this.showMessage,
         this.anchorPoint,
         this.prompt,
         this.icon,
         this.twitterUrl,
         this.shouldOpenUrl,
         this.onWebSocketClosed,
         this.webSocketOpened,
         (Composer)composer,
         RecomposeScopeImplKt.updateChangedFlags(this.onWebSocketMessage | 1)
      );
      return Unit.INSTANCE;
   }
}

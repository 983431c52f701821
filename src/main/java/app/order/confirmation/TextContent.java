/*
 * Re-invokes AgeRestrictionDisclaimer with the captured text and a fixed mask of 1, returning
 * Unit. The flags argument is not read.
 */
package app.order.confirmation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextContent
   implements Function2 {
   public final String text;

   public TextContent(String text, int unused) {
      this.text = text;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      // composer must be a Composer, or the cast throws ClassCastException.
      AgeRestrictionDisclaimerKt.AgeRestrictionDisclaimer(
         this.text,
         (Composer)composer,
         RecomposeScopeImplKt.updateChangedFlags(1)
      );
      return Unit.INSTANCE;
   }
}

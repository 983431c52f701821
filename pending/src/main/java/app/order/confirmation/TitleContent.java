/*
 * Re-invokes SectionTitle with the captured title and a fixed mask of 1, returning Unit; the flags
 * argument is not read.
 */
package app.order.confirmation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleContent
   implements Function2 {
   public final String title;

   public TitleContent(String title, int unused) {
      this.title = title;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      // composer must be a Composer, or the cast throws.
      SectionLabelKt.SectionTitle(
         this.title,
         (Composer)composer,
         RecomposeScopeImplKt.updateChangedFlags(1)
      );
      return Unit.INSTANCE;
   }
}

/*
 * Re-invokes MultiPassCard with a visibility flag, MultiPassDetails and a click callback, using a
 * fixed mask of 1, and returns Unit. The flags argument is not read.
 */
package app.order.confirmation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.alvora.tbapp.features.multipass.models.MultiPassDetails;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MultiPassContent
   implements Function2 {
   /**
    * Passed first to MultiPassCard, ahead of details and onClick.
    */
   public final boolean visible;
   public final MultiPassDetails details;
   public final Function0 onClick;

   public MultiPassContent(boolean visible, MultiPassDetails details, Function0 onClick, int unused) {
      this.visible = visible;
      this.details = details;
      this.onClick = onClick;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      // The click callback is handed over as captured and is not invoked here.
      MultiPassComposablesKt.MultiPassCard(
         this.visible,
         this.details,
         this.onClick,
         (Composer)composer,
         RecomposeScopeImplKt.updateChangedFlags(1)
      );
      return Unit.INSTANCE;
   }
}

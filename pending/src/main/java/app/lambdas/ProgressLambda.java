/*
 * Reads the progress supplier each time the block runs and publishes its value with a fixed 0-to-1
 * range through f3.i0_2.h.
 */
package app.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProgressLambda implements Function1 {
   public final Function0 progress;

   public ProgressLambda(Function0 progress) {
      this.progress = progress;
   }

   @Override
   public final Object invoke(Object arg) {
      androidx.compose.ui.semantics.SemanticsPropertyReceiver receiver = (androidx.compose.ui.semantics.SemanticsPropertyReceiver)arg;
      // progress must return a Float, since a non-NaN result is cast to Float directly.
      Object value = this.progress.invoke();
      // a NaN progress is reported as 0
      Float current = (Float)(Float.isNaN(((Number)value).floatValue()) ? null : value);
      float progressValue = current != null ? current.floatValue() : 0.0F;
      // The range is always 0 to 1 and the value is not clamped into it, so 1.5 is passed on as
      // 1.5.
      bf0.d_2 range = new bf0.d_2(0.0F, 1.0F);
      f3.i0_2.h(receiver, new f3.k(progressValue, range));
      return Unit.INSTANCE;
   }
}

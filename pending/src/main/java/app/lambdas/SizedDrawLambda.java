/*
 * Sets up a draw scope from the sheet's current offset and an animation value. It changes nothing
 * while the offset or the height is NaN, or the height is zero.
 */
package app.lambdas;

import app.lambdas.ng_2;
import app.lambdas.xc_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SizedDrawLambda implements Function1 {
   public final ng_2 sheetState;
   public final y.c_2 animatable;

   public SizedDrawLambda(ng_2 sheetState, y.c_2 animatable) {
      this.sheetState = sheetState;
      this.animatable = animatable;
   }

   @Override
   public final Object invoke(Object arg) {
      e2.m1_2 scope = (e2.m1_2)arg;
      float offset = this.sheetState.d.j.getFloatValue();
      // height is stored in the low 32 bits of the packed size
      float height = Float.intBitsToFloat((int)(scope.c() & 0xffffffffL));
      if (!Float.isNaN(offset) && !Float.isNaN(height) && height != 0.0F) {
         float progress = ((Number)this.animatable.d()).floatValue();
         scope.l(xc_2.d(scope, progress));
         scope.v(xc_2.e(scope, progress));
         // The zero-height check keeps this division finite. With offset 100 and height 400 the
         // second value is 500 / 400 = 1.25, and the first is always 0.5.
         scope.w0(e2.n2_2.a(0.5F, (offset + height) / height));
      }

      return Unit.INSTANCE;
   }
}

/*
 * Repacks the size from il_2.q after passing width and height through density.j1, then returns
 * what the Rect in bounds gives for it.
 */
package app.lambdas;

import app.lambdas.il_2;
import app.lambdas.t_2;
import kotlin.jvm.functions.Function0;

public final class OffsetLambda2 implements Function0 {
   public final t_2 state;
   public final androidx.compose.ui.unit.Density density;
   public final androidx.compose.runtime.MutableState bounds;

   public OffsetLambda2(t_2 state, androidx.compose.ui.unit.Density density, androidx.compose.runtime.MutableState bounds) {
      this.state = state;
      this.density = density;
      this.bounds = bounds;
   }

   @Override
   public final Object invoke() {
      long packedSize = il_2.q(this.state);
      float width = Float.intBitsToFloat((int)(packedSize >> 32));
      androidx.compose.ui.unit.Density density = this.density;
      float scaledWidth = density.j1(width);
      float scaledHeight = density.j1(Float.intBitsToFloat((int)(packedSize & 0xffffffffL)));
      // width goes into the high 32 bits, height into the low 32 bits
      long widthBits = Float.floatToRawIntBits(scaledWidth);
      // The mask keeps the height in the low half, because floatToRawIntBits of a negative float
      // is a negative int whose sign extension would otherwise overwrite the width bits. For
      // example, width 2.0 and height 1.0 pack to 0x400000003F800000.
      long packed = Float.floatToRawIntBits(scaledHeight) & 0xffffffffL | widthBits << 32;
      return ((androidx.compose.ui.geometry.Rect)this.bounds.getValue()).a(packed);
   }
}

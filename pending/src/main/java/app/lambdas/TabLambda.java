/*
 * Provides two three-argument callbacks chosen by kind. Kind 0 measures a child with the given
 * constraints and lays it out at the child's own size through v2.y0_2.g1. Any other kind reads a
 * color from a1.n3_2.a inside a replace group and attaches a remembered p0.a_2 draw block to the
 * incoming modifier.
 */
package app.lambdas;

import app.lambdas.s0_2;
import app.lambdas.t0_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class TabLambda implements Function3 {
   public final int kind;

   public TabLambda(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      switch (this.kind) {
         case 0:
            androidx.compose.ui.layout.MeasureScope scope = (androidx.compose.ui.layout.MeasureScope)first;
            androidx.compose.ui.layout.Placeable placeable = ((androidx.compose.ui.layout.Measurable)second).X(((androidx.compose.ui.unit.Constraints)third).a);
            return v2.y0_2.g1(scope, placeable.a_5, placeable.b, new s0_2(0), new t0_2(placeable, 0));
         default:
            androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier)first;
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)second;
            composer.startReplaceGroup(-2126899193);
            long color = ((a1.l3_2)composer.consume(a1.n3_2.a)).a;
            boolean colorChanged = composer.f(color);
            Object remembered = composer.rememberedValue();
            // A new p0.a_2 is built only when composer.f(color) is true or nothing is remembered
            // yet, so the block is reused across recompositions that see the same color.
            if (colorChanged || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
               remembered = new p0.a_2(color);
               composer.updateRememberedValue(remembered);
            }

            Function1 drawBlock = (Function1)remembered;
            androidx.compose.ui.Modifier result = modifier.h(b2.o_2.b(androidx.compose.ui.Modifier.Companion, drawBlock));
            composer.endReplaceGroup();
            return result;
      }
   }
}

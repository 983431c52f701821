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
      // kind 0 measures with the given constraints and reports the placeable's own size. Other
      // kinds add a draw block for the current colour.
      switch (this.kind) {
         case 0:
            v2.y0_2 scope = (v2.y0_2)first;
            v2.u1_2 placeable = ((v2.v0_2)second).X(((w3.a_2)third).a);
            return v2.y0_2.g1(scope, placeable.a_5, placeable.b, new s0_2(0), new t0_2(placeable, 0));
         default:
            x1.j_2 modifier = (x1.j_2)first;
            androidx.compose.runtime.r_2 composer = (androidx.compose.runtime.r_2)second;
            composer.P(-2126899193);
            long color = ((a1.l3_2)composer.Q(a1.n3_2.a)).a;
            boolean colorChanged = composer.f(color);
            // The draw block is rebuilt only when the colour changes or nothing has been
            // remembered yet. Otherwise the cached one is reused.
            Object remembered = composer.B();
            if (colorChanged || remembered == androidx.compose.runtime.r_2.a_2.a) {
               remembered = new p0.a_2(color);
               composer.u(remembered);
            }

            Function1 drawBlock = (Function1)remembered;
            x1.j_2 result = modifier.h(b2.o_2.b(x1.j_2.a_2.a, drawBlock));
            // This call closes the group opened by P, so both must stay on every path.
            composer.J();
            return result;
      }
   }
}

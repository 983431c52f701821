/*
 * Holds one target and a kind that selects one of two jobs. Kind 0 keeps the node's F delegate in
 * step with whether x2.i_2.a finds a value for af_2.a, attaching or removing an f1.b_2 as needed.
 * Any other kind reads a kg0.a_2 from a MutableState, shifts it through its b field and formats
 * the result with "MMM".
 */
package app.lambdas;

import app.lambdas.af_2;
import app.lambdas.s7_2;
import app.lambdas.t7_2;
import app.lambdas.xe_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FabLambda implements Function0 {
   public final int kind;
   public final Object target;

   public FabLambda(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            t7_2 node = (t7_2)this.target;
            if ((xe_2)x2.i_2.a(node, af_2.a) == null) {
               // nothing provided any more: drop the attached delegate
               f1.b_2 attached = node.F;
               if (attached != null) {
                  node.e2(attached);
               }

               node.F = null;
            } else if (node.F == null) {
               s7_2 colorProducer = new s7_2(node);
               b1.m1_2 alphaProducer = new b1.m1_2(node, 1);
               androidx.compose.foundation.interaction.MutableInteractionSource interactionSource = node.B;
               boolean bounded = node.C;
               float radius = node.D;
               y.r2_2<Float> spec = f1.j_2.a;
               f1.b_2 delegate = new f1.b_2(interactionSource, bounded, radius, colorProducer, alphaProducer);
               // F is set after d2 attaches the delegate, so the removal branch later passes that
               // same object to e2.
               node.d2(delegate);
               node.F = delegate;
            }

            return Unit.INSTANCE;
         default:
            kg0.a_2 date = (kg0.a_2)((androidx.compose.runtime.MutableState)this.target).getValue();
            long shifted = date.b.f0().a(1, date.a);
            if (shifted != date.a) {
               date = new kg0.a_2(shifted, date.b);
            }

            return date.d("MMM");
      }
   }
}

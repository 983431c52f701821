package app.lambdas;

import app.lambdas.il_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconLambda2 implements Function2 {
   public final x1.j_2 modifier;
   public final float size;
   public final q1.j_2 content;

   /**
    * changed is not stored. invoke always passes the fixed flags i3_2.b(433) in its place.
    */
   public IconLambda2(x1.j_2 modifier, float size, q1.j_2 content, int changed) {
      this.modifier = modifier;
      this.size = size;
      this.content = content;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      androidx.compose.runtime.r_2 composer = (androidx.compose.runtime.r_2)composerArg;
      il_2.a(
         this.modifier,
         this.size,
         this.content,
         composer,
         androidx.compose.runtime.i3_2.b(433)
      );
      return Unit.INSTANCE;
   }
}

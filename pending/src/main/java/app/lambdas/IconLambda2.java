/*
 * Replays one call to il_2.a with the stored modifier, size and content, using the composer cast
 * from the first invoke argument. The second invoke argument is unused.
 */
package app.lambdas;

import app.lambdas.il_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconLambda2 implements Function2 {
   public final androidx.compose.ui.Modifier modifier;
   /**
    * This plain float is forwarded unchanged as the second argument of il_2.a.
    */
   public final float size;
   public final androidx.compose.runtime.internal.ComposableLambdaImpl content;

   /**
    * changed is not stored. invoke always passes the fixed flags i3_2.b(433) in its place.
    */
   public IconLambda2(androidx.compose.ui.Modifier modifier, float size, androidx.compose.runtime.internal.ComposableLambdaImpl content, int changed) {
      this.modifier = modifier;
      this.size = size;
      this.content = content;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
      il_2.a(
         this.modifier,
         this.size,
         this.content,
         composer,
         androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(433)
      );
      // Unit is returned to satisfy the Function2 contract.
      return Unit.INSTANCE;
   }
}

/*
 * Captures every argument of one composable call and replays that call on demand. invoke casts its
 * first argument to a Composer and ignores the second. It then passes the stored values, that
 * composer, an adjusted change mask and the unchanged defaults mask to u9_2.a, and returns Unit.
 */
package app.lambdas;

import app.lambdas.m9_2;
import app.lambdas.u9_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AnimatedLambda implements Function2 {
   public final Function0 onClick;
   public final androidx.compose.ui.Modifier modifier;
   public final androidx.compose.ui.graphics.Shape shape;
   public final long containerColor;
   public final long contentColor;
   public final m9_2 elevation;
   public final Function2 content;
   public final int changed;
   public final int defaults;

   public AnimatedLambda(Function0 onClick, androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.Shape shape, long containerColor, long contentColor, m9_2 elevation, Function2 content, int changed, int defaults) {
      this.onClick = onClick;
      this.modifier = modifier;
      this.shape = shape;
      this.containerColor = containerColor;
      this.contentColor = contentColor;
      this.elevation = elevation;
      this.content = content;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
      // ORing 1 sets the lowest bit of the stored change mask, the bit Compose reads as a forced
      // run. updateChangedFlags then adjusts the remaining bits before the call.
      u9_2.a(
         this.onClick,
         this.modifier,
         this.shape,
         this.containerColor,
         this.contentColor,
         this.elevation,
         this.content,
         composer,
         androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1),
         this.defaults
      );
      return Unit.INSTANCE;
   }
}

/*
 * Holds the arguments of one f6_2.d call, including two colors, a thickness and the content, and
 * runs that call again each time it is invoked with a Composer. The second invoke argument is not
 * read.
 */
package app.lambdas;

import app.lambdas.f6_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BorderLambda implements Function2 {
   public final Function2 title;
   public final long firstColor;
   public final long secondColor;
   public final float thickness;
   public final androidx.compose.runtime.internal.ComposableLambdaImpl content;
   public final int changed;

   public BorderLambda(Function2 title, long firstColor, long secondColor, float thickness, androidx.compose.runtime.internal.ComposableLambdaImpl content, int changed) {
      this.title = title;
      this.firstColor = firstColor;
      this.secondColor = secondColor;
      this.thickness = thickness;
      this.content = content;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
      // The stored changed mask goes through updateChangedFlags with its lowest bit set, so each
      // replay runs as a forced call.
      f6_2.d(
         this.title,
         this.firstColor,
         this.secondColor,
         this.thickness,
         this.content,
         composer,
         androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1)
      );
      return Unit.INSTANCE;
   }
}

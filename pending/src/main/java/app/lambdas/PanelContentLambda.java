/*
 * Captures the modifier, three content slots, colors, text style, height, main content and change
 * mask of one f6_2.a call, and repeats that call whenever it is invoked with a Composer. The
 * second invoke argument is never read; the stored mask is used instead.
 */
package app.lambdas;

import app.lambdas.e4_2;
import app.lambdas.f6_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PanelContentLambda implements Function2 {
   public final androidx.compose.ui.Modifier modifier;
   public final Function2 firstContent;
   public final Function2 secondContent;
   public final Function2 thirdContent;
   public final e4_2 colors;
   public final androidx.compose.ui.text.TextStyle textStyle;
   public final float height;
   public final androidx.compose.runtime.internal.ComposableLambdaImpl content;
   public final int changed;

   public PanelContentLambda(androidx.compose.ui.Modifier modifier, Function2 firstContent, Function2 secondContent, Function2 thirdContent,
      e4_2 colors, androidx.compose.ui.text.TextStyle textStyle, float height, androidx.compose.runtime.internal.ComposableLambdaImpl content, int changed) {
      this.modifier = modifier;
      this.firstContent = firstContent;
      this.secondContent = secondContent;
      this.thirdContent = thirdContent;
      this.colors = colors;
      this.textStyle = textStyle;
      this.height = height;
      this.content = content;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
      // Setting the lowest bit before updateChangedFlags marks the replay as a forced run, so the
      // callee runs with the captured values even if none differ from the previous run.
      f6_2.a(
         this.modifier,
         this.firstContent,
         this.secondContent,
         this.thirdContent,
         this.colors,
         this.textStyle,
         this.height,
         this.content,
         composer,
         androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1)
      );
      return Unit.INSTANCE;
   }
}

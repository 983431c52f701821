/*
 * Repeats a TextKt.text call with the style, content and flags captured at construction,
 * discarding the changed value passed to invoke.
 */
package app.draggable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import ui.TextStyle;

public final class TextContentLambda implements kotlin.jvm.functions.Function2 {
	public final TextStyle style;
	public final kotlin.jvm.functions.Function2 content;
	public final int flags;

   public TextContentLambda(TextStyle style, kotlin.jvm.functions.Function2 content, int flags) {
      this.style = style;
      this.content = content;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // A non-Composer argument throws ClassCastException here.
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // Forces bit 0 on in the captured flags before RecomposeScopeImplKt.b, so flags 6 becomes 7.
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
      // Same argument order as the text call in MultiContentLambda's zero branch: style, content,
      // composer, then flags.
      TextKt.text(this.style, this.content, composer, changedFlags);
      return Unit.INSTANCE;
   }
}

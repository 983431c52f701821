package app.draggable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.i3_2;
import core.Unit;
import ui.TextStyle;

public final class TextContentLambda implements functions.Function2 {
	public final TextStyle style;
	public final functions.Function2 content;
	public final int flags;

   public TextContentLambda(TextStyle style, functions.Function2 content, int flags) {
      this.style = style;
      this.content = content;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // Forces bit 0 on in the captured flags before i3_2.b, so flags 6 becomes 7.
      int changedFlags = i3_2.b(this.flags | 1);
      TextKt.text(this.style, this.content, composer, changedFlags);
      return Unit.INSTANCE;
   }
}

package app.lambdas;

import app.lambdas.u0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CardBackgroundLambda implements Function2 {
   public final q1.j_2 header;
   public final x1.j_2 modifier;
   public final q1.j_2 content;
   public final int changed;

   public CardBackgroundLambda(q1.j_2 header, x1.j_2 modifier, q1.j_2 content, int changed) {
      this.header = header;
      this.modifier = modifier;
      this.content = content;
      this.changed = changed;
   }

   /**
    * Replays u0_2.b with the captured header, modifier and content. Bit 0 of changed is always
    * set.
    */
   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      androidx.compose.runtime.r_2 composer = (androidx.compose.runtime.r_2)composerArg;
      u0_2.b(this.header, this.modifier, this.content, composer, androidx.compose.runtime.i3_2.b(this.changed | 1));
      return Unit.INSTANCE;
   }
}

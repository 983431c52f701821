/*
 * Holds a header, a modifier, a content lambda and a flag word so that u0_2.b can be called again
 * with any composer. invoke casts its first argument to a Composer and forwards the stored values
 * in the order they were captured. The second invoke argument is not used.
 */
package app.lambdas;

import app.lambdas.u0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CardBackgroundLambda implements Function2 {
   public final androidx.compose.runtime.internal.ComposableLambdaImpl header;
   public final androidx.compose.ui.Modifier modifier;
   public final androidx.compose.runtime.internal.ComposableLambdaImpl content;
   /**
    * This flag word is stored as given. Because invoke ORs in bit 0 before updateChangedFlags, a
    * stored 4 is passed on as 5.
    */
   public final int changed;

   public CardBackgroundLambda(androidx.compose.runtime.internal.ComposableLambdaImpl header, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.internal.ComposableLambdaImpl content, int changed) {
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
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
      u0_2.b(this.header, this.modifier, this.content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
      return Unit.INSTANCE;
   }
}

/*
 * Composable lambda that supplies the color held by the captured state to the wrapped content,
 * which it builds as an AddressProvider around the style and the inner composable. The color is
 * unboxed from AccentColor and boxed again before it goes to ProvidedValues.provider.a.
 */
package app.draggable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.n0_2;
import kotlin.Unit;
import sdk.init.AccentColor;
import layout.StyleSource;

public final class StateTextLambda implements kotlin.jvm.functions.Function2 {
	public final m5_2 state;
	public final StyleSource style;
	public final lambdas.ComposableLambda content;

   public StateTextLambda(m5_2 state, StyleSource style, lambdas.ComposableLambda content) {
      this.state = state;
      this.style = style;
      this.content = content;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = ((Integer)changedArg).intValue();
      boolean mayHaveChanged;
      // Only a low two-bit value of exactly 2 lets the group be skipped: changed = 6 gives 2 and
      // may skip, while 7 gives 3 and executes.
      if ((changed & 3) != 2) {
         mayHaveChanged = true;
      } else {
         mayHaveChanged = false;
      }

      if (composer.shouldExecute(mayHaveChanged, changed & 1)) {
         // Provides the current color state to the wrapped content
         n0_2.a(
            ProvidedValues.provider.a(AccentColor.box(((AccentColor)this.state.getValue()).value)),
            lambdas.ComposableLambdas.remember(-869936862, new AddressProvider(this.style, this.content), composer),
            composer,
            56);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}

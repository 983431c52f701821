/*
 * Composable lambda that renders a text button whose colors, click action and title come from the
 * captured color, HeaderModel and title. On each pass that executes, it reads the content color
 * and accent from composition locals and builds a QuadColor. It then remembers a HeaderClickLambda
 * keyed on the model and hands everything to TextButtonContent.render, with the padding taken from
 * LocalDimensKey.
 */
package app.draggable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.n5_2;
import kotlin.Unit;
import sdk.init.AccentColor;
import sdk.init.ColorKt;
import layout.InsetValues;
import ui.shape.ContentPadding;

public final class HeaderContentLambda implements kotlin.jvm.functions.Function2 {
    public final long colorA;

    public final HeaderModel model;

    public final String title;

    public HeaderContentLambda(long colorA, HeaderModel model, String title) {
        this.colorA = colorA;
        this.model = model;
        this.title = title;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
       Composer composer = (Composer)composerArg;
       int changed = ((Integer)changedArg).intValue();
       boolean mayHaveChanged;
       if ((changed & 3) != 2) {
          mayHaveChanged = true;
       } else {
          mayHaveChanged = false;
       }

       if (composer.shouldExecute(mayHaveChanged, changed & 1)) {
          float n = ButtonDefaults.defaultWidth;
          long n2 = AccentColor.defaultColor;
          n5_2 contentColorLocal = LocalContentColor.value;
          long value = ((ContentColorHolder)composer.consume(contentColorLocal)).color();
          long accent = ((AccentColor)composer.consume(ColorDefaults.LocalContentColor)).value;
          if (((ContentColorHolder)composer.consume(contentColorLocal)).isDark()) {
          	ColorKt.applyColor(accent);
          } else {
          	ColorKt.applyColor(accent);
          }
          // The fourth color is the current content color at 38% alpha; for example, an opaque
          // content color becomes one whose alpha is 0.38.
          long n5 = AccentColor.withAlpha(0.38F, value);
          QuadColor quadColor = new QuadColor(n2, this.colorA, n2, n5);
          HeaderModel modelCopy = this.model;
          // changedInstance compares by instance, so a different HeaderModel object forces a new
          // callback even if it holds equal data. A new callback is also stored when the slot
          // still holds Composer.a_2.a.
          boolean modelChanged = composer.changedInstance(modelCopy);
          Object remembered = composer.rememberedValue();
          // Recreates the click callback only when the model changed
          if (modelChanged || remembered == Composer.a_2.a) {
             remembered = new HeaderClickLambda(modelCopy, 0);
             composer.updateRememberedValue(remembered);
          }

          kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0)remembered;
          // The title composable is created under the fixed key -929149933, which ties it to one
          // slot across recompositions.
          lambdas.ComposableLambda titleContent = lambdas.ComposableLambdas.remember(-929149933, new HeaderTitleLambda(this.title), composer);
          ContentPadding padding = ((LocalDimens)composer.consume(LocalDimensKey.key)).padding;
          InsetValues defaultShape = ButtonDefaults.defaultShape;
          TextButtonContent.render(onClick, ui.Modifier2.Companion.INSTANCE, null, padding, quadColor, defaultShape, titleContent, composer, 805306368);
       } else {
          composer.skipToGroupEnd();
       }

	   	 return Unit.INSTANCE;
    }
}

/*
 * Composable body that draws a card through CardComponent, using a remembered selection holder, a
 * 4 dp rounded shape and card colors built from AccentColor.base and ColorTokens.primary. The
 * enabled flag given at construction goes straight to render as its first argument.
 */
package app.checkout;

import androidx.compose.runtime.Composer;

import app.lambdas.CardColorDefaults;
import app.lambdas.CardComponent;
import app.lambdas.SurfaceColors;

import app.groceries.ui.ColorTokens;

import sdk.init.AccentColor;

import interaction.SelectionState;
import interaction.SelectionStateHolder;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import ui.shape.CornerShape;
import ui.shape.RoundedCornerShapes;

public final class ThemedBoxLambda implements Function2 {
    public final boolean enabled;

    public ThemedBoxLambda(boolean z11) {
        this.enabled = z11;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Integer) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i11) {
        // The body runs unless the change bits in i11 & 3 equal 2 and the composer agrees to skip.
        // The skip branch must call skipToGroupEnd to keep composition groups aligned.
        if (composer.shouldExecute((i11 & 3) != 2, i11 & 1)) {
            CardComponent cardComponent = CardComponent.INSTANCE;
            // Remembered selection state, created once per composition.
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = new SelectionState();
                composer.updateRememberedValue(remembered);
            }
            SelectionStateHolder selectionStateHolder = (SelectionStateHolder) remembered;
            CornerShape shape = RoundedCornerShapes.uniformDp(4);
            CardColorDefaults cardColorDefaults = CardColorDefaults.INSTANCE;
            long primary = ColorTokens.primary;
            long base = AccentColor.base;
            // AccentColor.base fills the fourth and fifth color slots and ColorTokens.primary
            // fills the sixth. All other slots are passed as 0L.
            SurfaceColors colors = CardColorDefaults.colors(0L, 0L, 0L, base, base, primary, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composer, 2147483535);
            // The same remembered holder is passed on every recomposition, so selection state
            // carries over. Building a new SelectionState here on each call would reset it.
            cardComponent.render(this.enabled, false, selectionStateHolder, null, colors, shape, 0.0f, 0.0f, composer, 100663728, 200);
        } else {
            composer.skipToGroupEnd();
        }
    }
}

/*
 * Replays ContentCardKt.HeaderCard with a g_2 value and a Modifier2 captured at construction,
 * passing along the Composer that invoke receives.
 */
package restaurant.menu.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.modifiers.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.compose2.g_2;

public final class MenuSectionContent implements Function2 {
    public final g_2 colors;
    public final Modifier2 modifier;

    /**
     * The int argument is discarded, so invoke always uses updateChangedFlags(1) as the changed
     * flags.
     */
    public MenuSectionContent(g_2 colors, Modifier2 modifier2, int i) {
        this.colors = colors;
        this.modifier = modifier2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        g_2 colors = this.colors;
        Modifier2 modifier2 = this.modifier;
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
        ContentCardKt.HeaderCard(colors, modifier2, composer, i);
        return Unit.INSTANCE;
    }
}

/*
 * Draws the fixed bold text "Confirm Changes" through TextComponents.Text in ColorTokens.text at
 * 18 dp when composer.t returns true, and calls composer.H() otherwise.
 */
package app.debug.screens;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import ralvolor.RalvoLorKt;

import app.groceries.ui.ColorTokens;

import app.lambdas.TextComponents;

import androidx.compose.runtime.r_2;

import units.DimensionTokens;

public final class ConfirmChangesDialog implements Function2 {
    public ConfirmChangesDialog() {
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        r_2 composer = (r_2) composerArg;
        Integer num = (Integer) changedArg;
        int changed = num.intValue();
        // The second argument to t is false only when the two lowest flag bits equal 2: changed =
        // 2 gives false, while changed = 3 or 0 gives true.
        if (composer.t(changed & 1, (changed & 3) != 2)) {
            TextComponents.Text("Confirm Changes", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, RalvoLorKt.boldTextStyleDefaults(0, 12, ColorTokens.text, DimensionTokens.dp(18)), composer, 6, 0, 131070);
        } else {
            composer.H();
        }
        return Unit.INSTANCE;
    }
}

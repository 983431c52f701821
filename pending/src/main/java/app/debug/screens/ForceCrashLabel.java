/*
 * Draws the bold "Force Crash" label at 18 dp through TextComponents.Text when composer.t returns
 * true, and calls composer.H() otherwise.
 */
package app.debug.screens;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.r_2;

import ralvolor.RalvoLorKt;

import app.lambdas.TextComponents;

import sdk.init.AccentColor;

import units.DimensionTokens;

public final class ForceCrashLabel implements Function2 {
    public ForceCrashLabel() {
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        r_2 composer = (r_2) composerArg;
        Integer num = (Integer) changedArg;
        int changed = num.intValue();
        if (composer.t(changed & 1, (changed & 3) != 2)) {
            // This matches the Confirm Changes title call except for the text and the colour,
            // which is AccentColor.color instead of ColorTokens.text.
            TextComponents.Text("Force Crash", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, RalvoLorKt.boldTextStyleDefaults(0, 12, AccentColor.color, DimensionTokens.dp(18)), composer, 6, 0, 131070);
        } else {
            composer.H();
        }
        return Unit.INSTANCE;
    }
}

package app.debug.screens;

import androidx.compose.runtime.r_2;

import ralvolor.RalvoLorKt;

import app.lambdas.TextComponents;

import je0.h0_2;

import sdk.init.AccentColor;

import units.DimensionTokens;

import ve0.p_2;

/**
 * Draws the "Force Crash" label in bold with the accent color.
 */
public final class ForceCrashLabel implements p_2 {
    public ForceCrashLabel() {
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        r_2 composer = (r_2) composerArg;
        Integer num = (Integer) changedArg;
        int changed = num.intValue();
        // When t(...) returns false, no text is emitted and H() is called instead.
        if (composer.t(changed & 1, (changed & 3) != 2)) {
            // The only variable arguments are the text and the style; the rest stay at their
            // default-looking values.
            TextComponents.Text("Force Crash", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, RalvoLorKt.boldTextStyleDefaults(0, 12, AccentColor.color, DimensionTokens.dp(18)), composer, 6, 0, 131070);
        } else {
            composer.H();
        }
        return h0_2.a;
    }
}

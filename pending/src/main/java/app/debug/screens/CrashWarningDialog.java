/*
 * Shows the warning that continuing crashes the app, as a TextComponents.Text call when composer.t
 * returns true, and calls composer.H() otherwise.
 */
package app.debug.screens;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import ralvolor.RalvoLorKt;

import app.groceries.ui.ColorTokens;

import app.lambdas.TextComponents;

import androidx.compose.runtime.r_2;

import units.DimensionTokens;

public final class CrashWarningDialog implements Function2 {
    public CrashWarningDialog() {
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        r_2 composer = (r_2) composerArg;
        Integer num = (Integer) changedArg;
        int changed = num.intValue();
        if (composer.t(changed & 1, (changed & 3) != 2)) {
            // Unlike the bold dialog titles, this body text uses RalvoLorKt.regularTextStyle at 16
            // dp in ColorTokens.text. The other Text arguments are the same constants the titles
            // pass.
            TextComponents.Text("This will crash the app immediately. This is useful for testing crash reporting. Are you sure?", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, RalvoLorKt.regularTextStyle(0, 28, ColorTokens.text, DimensionTokens.dp(16)), composer, 6, 0, 131070);
        } else {
            composer.H();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Draws a fixed placeholder block: the modifier from u2_2.j is given
 * ColorTokens.placeholderBackground and an o0.h_2.d shape, then passed to g0.n_2.a.
 */
package app.orderoptions.ui;

import androidx.compose.runtime.Composer;

import app.groceries.ui.ColorTokens;

import app.ui.shared.p3_2;
import app.ui.shared.u2_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class OrderOptionsPlaceholderContent implements Function2 {
    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int changed = (Integer) o1;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            x1.j_2 modifier = u2_2.j(p3_2.c, 0.0F, 0.0F, 12, 0.0F, 11);
            long color = ColorTokens.placeholderBackground;
            // The radius fills the second and third arguments of o0.h_2.d, and the first and
            // fourth are 0.
            float radius = 4;
            g0.n_2.a(a0.p_2.b(modifier, color, o0.h_2.d(0.0F, radius, radius, 0.0F, 9)), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

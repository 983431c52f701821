/*
 * Draws text in the bundled regular sans font at weight 400 with the captured font size. The color
 * comes from the primary text token when bold is true and the secondary token otherwise.
 */
package activation.update.screens;

import androidx.compose.foundation.lazy.layout.j1_2;
import androidx.compose.runtime.Composer;

import app.groceries.ui.ColorTokens;

import app.lambdas.yj_2;

import ui.c3_2;

import kotlin.Unit;

import m3.d0_2;
import m3.v_2;

import kotlin.jvm.functions.Function2;

public final class TitleText implements Function2 {
    public final String text;
    public final boolean bold;
    public final long fontSize;

    public TitleText(String text, boolean bold, long fontSize) {
        this.text = text;
        this.bold = bold;
        this.fontSize = fontSize;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int bits = (Integer) p1;
        // When the low two bits equal 2 (arguments unchanged) and bit 0 is clear, the composer may
        // skip, and control jumps to the group end below.
        if (composer.shouldExecute((bits & 3) != 2, bits & 1)) {
            v_2 fontFamily = j1_2.c(c9.d_2.a(com.alvora.tbapp.R.font.takeaway_sans_regular, null, 14));
            d0_2 fontWeight = new d0_2(400);
            long color = bold ? ColorTokens.primaryText : ColorTokens.secondaryText;
            c3_2 style = new c3_2(color, fontSize, fontWeight, fontFamily, 0L, null, 0, 0, 0L, 16777176);
            yj_2.b(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}

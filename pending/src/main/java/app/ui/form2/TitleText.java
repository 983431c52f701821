package app.ui.form2;

import androidx.compose.foundation.lazy.layout.j1_2;
import androidx.compose.runtime.r_2;

import app.groceries.ui.ColorTokens;

import sdk.init.x0_2;

import app.lambdas.f3_2;
import app.lambdas.i3_2;
import app.lambdas.yj_2;

import ui.TextStyle;

import je0.Unit;

import m3.FontWeight;
import m3.v_2;

import ve0.Function2;

import w3.u_2;

/**
 * Draws a text in one of three colours: the theme's w colour on error, textPrimary when selected,
 * or x0_2.l otherwise. The text is size 14 with a 20 line height, using the bold font at weight
 * 700.
 */
public final class TitleText implements Function2 {
    public final String text;
    public final boolean isError;
    public final boolean isSelected;

    public TitleText(String text, boolean isError, boolean isSelected) {
        this.text = text;
        this.isError = isError;
        this.isSelected = isSelected;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        r_2 composer = (r_2) o;
        int num = (Integer) o1;
        // Drawing happens only when composer.t returns true. Otherwise only composer.H runs and
        // nothing is emitted.
        if (!composer.t(num & 1, (num & 3) != 2)) {
            composer.H();
        } else {
            long fontSize = u_2.d(14);
            long lineHeight = u_2.d(20);
            v_2 fontFamily = j1_2.c(c9.d_2.a(com.alvora.tbapp.R.font.takeaway_sans_bold, null, 14));
            FontWeight fontWeight = new FontWeight(700);
            long color;
            // Error takes precedence over the selected colour.
            if (this.isError) {
                // Each branch pairs P with J under its own key, so every P must keep exactly one
                // matching J.
                composer.P(2025176000);
                color = ((f3_2) composer.Q(i3_2.a)).w;
                composer.J();
            } else if (this.isSelected) {
                composer.P(2025177477);
                composer.J();
                color = ColorTokens.textPrimary;
            } else {
                composer.P(2025178182);
                composer.J();
                color = x0_2.l;
            }
            yj_2.b(this.text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, new TextStyle(color, fontSize, fontWeight, fontFamily, 0L, null, 5, 0, lineHeight, 16613336), composer, 0, 0, 131070);
        }
        return Unit.a;
    }
}

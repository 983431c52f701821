package app.ui.form2;

import androidx.compose.foundation.lazy.layout.j1_2;
import androidx.compose.runtime.r_2;

import app.ui.shared.p3_2;

import app.lambdas.f3_2;
import app.lambdas.i3_2;
import app.lambdas.yj_2;

import ui.TextStyle;

import je0.Unit;

import m3.FontWeight;
import m3.v_2;

import ve0.Function2;

import w3.u_2;

import x1.j_2;

/**
 * When isVisible is true, draws full-width text at size 14 with a 20 line height, at regular
 * weight 400, in the theme's w colour.
 */
public final class RegularText implements Function2 {
    public final boolean isVisible;
    public final String text;

    public RegularText(boolean isVisible, String text) {
        this.isVisible = isVisible;
        this.text = text;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        r_2 composer = (r_2) o;
        int num = (Integer) o1;
        if (!composer.t(num & 1, (num & 3) != 2)) {
            composer.H();
        } else if (this.isVisible) {
            composer.P(2003191499);
            // A modifier is passed here, so the 48 and 131068 given to yj_2.b differ from
            // TitleText's 0 and 131070. Change the modifier and those values together.
            j_2 modifier = p3_2.d(j_2.a_2.a, 1.0f);
            long fontSize = u_2.d(14);
            long lineHeight = u_2.d(20);
            v_2 fontFamily = j1_2.c(c9.d_2.a(com.alvora.tbapp.R.font.takeaway_sans_regular, null, 14));
            FontWeight fontWeight = new FontWeight(400);
            TextStyle textStyle = new TextStyle(((f3_2) composer.Q(i3_2.a)).w, fontSize, fontWeight, fontFamily, 0L, null, 5, 0, lineHeight, 16613336);
            yj_2.b(this.text, modifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 131068);
            composer.J();
        } else {
            composer.P(2003706068);
            composer.J();
        }
        return Unit.a;
    }
}

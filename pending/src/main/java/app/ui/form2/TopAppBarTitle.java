package app.ui.form2;

import androidx.compose.foundation.lazy.layout.j1_2;
import androidx.compose.runtime.r_2;

import app.groceries.ui.ColorTokens;
import app.ui.testing.TestTags;

import app.lambdas.yj_2;

import ui.TextStyle;

import je0.Unit;

import m3.FontWeight;
import m3.v_2;

import ve0.Function2;

import w3.u_2;

import x1.j_2;

/**
 * Draws the top bar title at size 18 with a 28 line height, using the bold font at weight 700 in
 * textPrimary.
 */
public final class TopAppBarTitle implements Function2 {
    public final String title;

    public TopAppBarTitle(String title) {
        this.title = title;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        r_2 composer = (r_2) o;
        int num = (Integer) o1;
        if (!composer.t(num & 1, (num & 3) != 2)) {
            composer.H();
        } else {
            long fontSize = u_2.d(18);
            long lineHeight = u_2.d(28);
            v_2 fontFamily = j1_2.c(c9.d_2.a(com.alvora.tbapp.R.font.takeaway_sans_bold, null, 14));
            FontWeight fontWeight = new FontWeight(700);
            long color = ColorTokens.textPrimary;
            TextStyle textStyle = new TextStyle(color, fontSize, fontWeight, fontFamily, 0L, null, 3, 0, lineHeight, 16613336);
            // The "topAppBarTitleTag" tag must match any lookup by that tag, so renaming it breaks
            // those lookups.
            j_2 modifier = TestTags.testTag(j_2.a_2.a, "topAppBarTitleTag");
            yj_2.b(this.title, modifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 131068);
        }
        return Unit.a;
    }
}

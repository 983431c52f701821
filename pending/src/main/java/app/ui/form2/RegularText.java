/*
 * Draws the given text in a regular-weight style, but only when isVisible is true. When the text
 * is hidden, it emits an empty replace group, which keeps the two states in separate groups.
 */
package app.ui.form2;

import app.lambdas.TextComponents;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.lazy.layout.j1_2;

import app.ui.shared.p3_2;

import app.lambdas.f3_2;
import app.lambdas.i3_2;
import app.lambdas.yj_2;

import ui.TextStyle;

import kotlin.Unit;

import m3.FontWeight;
import androidx.compose.ui.text.font.FontFamily;

import kotlin.jvm.functions.Function2;

import w3.u_2;

import androidx.compose.ui.Modifier;

public final class RegularText implements Function2 {
    public final boolean isVisible;
    public final String text;

    public RegularText(boolean isVisible, String text) {
        this.isVisible = isVisible;
        this.text = text;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int num = (Integer) o1;
        // The composer may skip only when the low two flag bits equal 2; it then reuses the
        // earlier output.
        if (!composer.shouldExecute((num & 3) != 2, num & 1)) {
            composer.skipToGroupEnd();
        } else if (this.isVisible) {
            composer.startReplaceGroup(2003191499);
            Modifier modifier = p3_2.d(Modifier.Companion, 1.0f);
            long fontSize = u_2.d(14);
            long lineHeight = u_2.d(20);
            FontFamily fontFamily = j1_2.c(c9.d_2.a(com.alvora.tbapp.R.font.takeaway_sans_regular, null, 14));
            FontWeight fontWeight = new FontWeight(400);
            // The colour is the same composer-provided w value that ErrorIcon uses for its tint.
            // The style pairs weight 400 with the takeaway_sans_regular font, a size built from 14
            // and a line height built from 20.
            TextStyle textStyle = new TextStyle(((f3_2) composer.consume(i3_2.a)).w, fontSize, fontWeight, fontFamily, 0L, null, 5, 0, lineHeight, 16613336);
            TextComponents.Text(this.text, modifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 131068);
            composer.endReplaceGroup();
        } else {
            // Showing or hiding the text swaps this empty group with the one above, because each
            // has a distinct key.
            composer.startReplaceGroup(2003706068);
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}

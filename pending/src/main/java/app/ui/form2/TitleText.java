/*
 * Draws a label in a bold style built from 14 and 20, with a colour that reflects its state. An
 * error uses the composer's w colour, a selected label uses ColorTokens.textPrimary, and any other
 * label uses x0_2.l.
 */
package app.ui.form2;

import app.lambdas.TextComponents;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.lazy.layout.j1_2;

import app.groceries.ui.ColorTokens;

import sdk.init.x0_2;

import app.lambdas.f3_2;
import app.lambdas.i3_2;

import ui.TextStyle;

import kotlin.Unit;

import m3.FontWeight;
import androidx.compose.ui.text.font.FontFamily;

import kotlin.jvm.functions.Function2;

import w3.u_2;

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
        Composer composer = (Composer) o;
        int num = (Integer) o1;
        if (!composer.shouldExecute((num & 3) != 2, num & 1)) {
            composer.skipToGroupEnd();
        } else {
            long fontSize = u_2.d(14);
            long lineHeight = u_2.d(20);
            FontFamily fontFamily = j1_2.c(c9.d_2.a(com.alvora.tbapp.R.font.takeaway_sans_bold, null, 14));
            FontWeight fontWeight = new FontWeight(700);
            long color;
            // Error takes precedence over the selected colour.
            if (this.isError) {
                composer.startReplaceGroup(2025176000);
                // With isError and isSelected both true, the colour still comes from this
                // composition-local read, which happens only inside this group.
                color = ((f3_2) composer.consume(i3_2.a)).w;
                composer.endReplaceGroup();
            } else if (this.isSelected) {
                composer.startReplaceGroup(2025177477);
                // Every branch opens its own replace group with a distinct key, even when it reads
                // nothing, so a change of state replaces the group instead of shifting the slots
                // that follow.
                composer.endReplaceGroup();
                color = ColorTokens.textPrimary;
            } else {
                composer.startReplaceGroup(2025178182);
                composer.endReplaceGroup();
                color = x0_2.l;
            }
            // The text gets no modifier, and all its styling comes from the TextStyle built here.
            TextComponents.Text(this.text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, new TextStyle(color, fontSize, fontWeight, fontFamily, 0L, null, 5, 0, lineHeight, 16613336), composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }
}

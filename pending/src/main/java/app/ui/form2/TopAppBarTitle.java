/*
 * Draws a top app bar title in a bold style built from 18 and 28, coloured ColorTokens.textPrimary
 * and tagged "topAppBarTitleTag". ScaffoldSection passes it as its bar's title slot.
 */
package app.ui.form2;

import app.lambdas.TextComponents;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.lazy.layout.j1_2;

import app.groceries.ui.ColorTokens;
import app.ui.testing.TestTags;


import ui.TextStyle;

import kotlin.Unit;

import m3.FontWeight;
import androidx.compose.ui.text.font.FontFamily;

import kotlin.jvm.functions.Function2;

import w3.u_2;

import androidx.compose.ui.Modifier;

public final class TopAppBarTitle implements Function2 {
    public final String title;

    public TopAppBarTitle(String title) {
        this.title = title;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int num = (Integer) o1;
        if (!composer.shouldExecute((num & 3) != 2, num & 1)) {
            composer.skipToGroupEnd();
        } else {
            long fontSize = u_2.d(18);
            long lineHeight = u_2.d(28);
            FontFamily fontFamily = j1_2.c(c9.d_2.a(com.alvora.tbapp.R.font.takeaway_sans_bold, null, 14));
            FontWeight fontWeight = new FontWeight(700);
            long color = ColorTokens.textPrimary;
            // The style is laid out like the other styles in this package, except that it passes 3
            // where RegularText, SearchAddressField and TitleText pass 5.
            TextStyle textStyle = new TextStyle(color, fontSize, fontWeight, fontFamily, 0L, null, 3, 0, lineHeight, 16613336);
            Modifier modifier = TestTags.testTag(Modifier.Companion, "topAppBarTitleTag");
            // The title goes in with the tagged modifier and the style above.
            TextComponents.Text(this.title, modifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 131068);
        }
        return Unit.INSTANCE;
    }
}

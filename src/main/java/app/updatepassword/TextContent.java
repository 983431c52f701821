/*
 * Composable text body that, unless the composer skips, draws text in a regular style built from
 * textSize and ColorTokens.contentColor(). It passes null or zero for the other Text parameters.
 */
package app.updatepassword;

import androidx.compose.runtime.Composer;

import app.groceries.ui.ColorTokens;
import app.lambdas.TextComponents;

import ralvolor.RalvoLorKt;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

public final class TextContent implements kotlin.jvm.functions.Function2 {

    public final String text;
    public final long textSize;

    public TextContent(String message, long sizeSp) {
        this.text = message;
        this.textSize = sizeSp;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        int i = (Integer) o2;

        int check = i & 1;
        // The body is skipped only when the low two changed bits equal 2 and the composer allows
        // skipping; skipToGroupEnd keeps the group structure consistent.
        boolean shouldCompose = composer.shouldExecute((i & 3) != 2, check);
        if (shouldCompose) {

            TextStyle style = RalvoLorKt.regularTextStyle(0, 28, ColorTokens.contentColor(), textSize);
            TextComponents.Text(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    style, composer, 0, 0, 131070);

        } else {
            composer.skipToGroupEnd();
        }

        Unit u = Unit.INSTANCE;
        return u;

    }
}

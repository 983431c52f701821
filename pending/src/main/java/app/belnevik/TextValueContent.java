package app.belnevik;

import androidx.compose.runtime.e2_2;
import androidx.compose.runtime.Composer;

import app.groceries.ui.ColorTokens;
import app.lambdas.TextComponents;

import ralvolor.RalvoLorKt;

import ui.c3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.text.style.h_2;

/**
 * Compose content that draws the string held in valueState, using a regular text style in
 * ColorTokens.textColor.
 */
public final class TextValueContent implements Function2 {

    public final e2_2 valueState;

    public TextValueContent(e2_2 valueState) {
        this.valueState = valueState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int flags = (Integer) changedArg;
        if (composer.shouldExecute(((flags & 3) != 2), (flags & 1))) {
            // The state is read on every call, so the text follows its latest value. A non-String
            // value fails this cast.
            String str = (String) this.valueState.getValue();
            int i = 0;
            c3_2 textStyle = RalvoLorKt.regularTextStyle(i, 28, ColorTokens.textColor, androidx.compose.ui.unit.TextUnitKt.getSp(14));
            float f = 1.0F;
            TextComponents.Text(str, g0.u2_2.j(g0.p3_2.d(androidx.compose.ui.Modifier.Companion, f), 16, 0, 0, 16, 6), 0L, 0L, null, 0L, null, new h_2(5), 0L, 0, false, i, i, null, textStyle, composer, 48, 0, 130044);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

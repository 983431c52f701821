/*
 * Composable that shows the money card activation hint as text, styled by regularTextStyle with
 * the stored color.
 */
package app.ui.screen;

import androidx.compose.runtime.Composer;

import app.groceries.ui.ColorTokens;
import com.alvora.tbapp.R;
import ralvolor.RalvoLorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MoneyCardHint implements Function2 {

    public final long color;

    public MoneyCardHint(long color) {
        this.color = color;
    }

    @Override
    public final Object invoke(Object o0, Object o1) {
        Composer composer = (Composer) o0;
        // The second argument is false only when the low two bits equal 2. Example: flags 2 may
        // take the composer.H() branch, while flags 0, 1 or 3 draw the text.
        if (composer.t((((Integer) o1).intValue() & 1), ((((Integer) o1).intValue() & 3) != 2))) {
            String text = d3.g_2.c(composer, R.string.page_activate_money_card_hint);
            g1.yj_2.b(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    RalvoLorKt.regularTextStyle(0, 28, ColorTokens.base, color), composer, 0, 0, 131070);
        } else {
            composer.H();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Composable content that shows the missing-house-number hint string in a bold, hint-coloured
 * style. The body is skipped when the composer allows it.
 */
package app.address;

import androidx.compose.foundation.lazy.layout.j1_2;
import androidx.compose.runtime.Composer;

import app.lambdas.yj_2;

import theme.AppColors;

import com.alvora.tbapp.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class HouseNumberHint implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer)obj2;
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            String text = d3.g_2.c(composer, R.string.add_house_number_missing_hint);
            // Font size 14 and line height 20 are both converted through w3.u_2.d before they go
            // into the style.
            long fontSize = w3.u_2.d(14);
            long lineHeight = w3.u_2.d(20);
            int fontRes = R.font.takeaway_sans_bold;
            m3.v_2 fontFamily = j1_2.c(c9.d_2.a(fontRes, null, 14));
            // The style combines weight 700, the takeaway_sans_bold font family and the
            // AppColors.hintText colour. yj_2.b then receives only the text and this style, with
            // null or zero for the other arguments.
            i3.c3_2 style = new i3.c3_2(AppColors.hintText(), fontSize, new m3.d0_2(700), fontFamily, 0L, null, 5, 0, lineHeight, 16613336);
            yj_2.b(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

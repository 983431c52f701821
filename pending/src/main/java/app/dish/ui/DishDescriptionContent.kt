/*
 * Shows a dish's description: invoke reads the current Dish from dishState, builds a text style
 * coloured with textColor, and hands the description, a test-tagged modifier and that style to
 * yj_2.b before one more composer call.
 */
package app.dish.ui

import androidx.compose.runtime.e2_2
import androidx.compose.runtime.r_2
import com.alvora.tbapp.features.dish.models.Dish
import ralvolor.textStyle
import app.ui.shared.p3_2
import app.ui.shared.s3_2
import app.ui.shared.u2_2
import app.lambdas.yj_2
import ui.c3_2
import app.ui.testing.withTestTag
import theme.Palette

class DishDescriptionContent(val textColor: Int, val dishState: e2_2<Dish>) :
    ve0.q_2<i0.f_2, r_2, Int, je0.h0_2> {

    override fun invoke(scope: i0.f_2, composer: r_2, changed: Int): je0.h0_2 {
        // The second argument is false only when bits 0x11 of changed equal 16, e.g. changed =
        // 0x10 gives 16, while changed = 0x11 gives 17.
        if (composer.t(changed and 1, (changed and 0x11) != 16)) {
            // Read on every run, so the latest Dish is shown.
            val dishDescription = dishState.value.dishDescription
            // The base description style is copied with textColor overriding its colour, and the
            // other values are left as passed.
            val style = c3_2.a(
                textStyle(0, 28, Palette.description, w3.u_2.d(14)),
                0L, 0L, null, null, 0L, null, 0, textColor, 0L, null, null, 16711679
            )
            val companion = x1.j_2.a_2.a
            // The "dishDescriptionTag" tag lets tests find this description.
            yj_2.b(
                dishDescription,
                withTestTag(u2_2.h(p3_2.d(companion, 1.0f), 16f, 0.0f, 2), "dishDescriptionTag"),
                0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                style,
                composer,
                0,
                0,
                131068
            )
            s3_2.a(composer, p3_2.e(companion, 8f))
        } else {
            composer.H()
        }
        // The same value is returned whichever branch ran.
        return je0.h0_2.a
    }
}

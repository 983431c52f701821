/*
 * Draws one street name as text: size 14, line height 24, weight 400, regular font, in
 * ColorTokens.textColor. The street is fixed at construction, so a different street needs a new
 * instance.
 */
package editaddress;

import androidx.compose.foundation.lazy.layout.j1_2;
import androidx.compose.runtime.Composer;

import com.alvora.tbapp.R;
import com.alvora.tbapp.features.location.models.user.Street;

import app.groceries.ui.ColorTokens;

import app.lambdas.yj_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StreetNameContent implements Function2 {
    public final Street street;

    public StreetNameContent(Street street) {
        this.street = street;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // With changed = 2 the composer may skip to skipToGroupEnd and keep the last text.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            String name = street.getName();
            // A null name is shown as empty text. StreetSelectAction uses the same fallback when
            // it writes the name into the text field, so the list and the field show the same
            // thing.
            String text = name == null ? "" : name;
            long fontSize = w3.u_2.d(14);
            long lineHeight = w3.u_2.d(24);
            m3.v_2 fontFamily = j1_2.c(c9.d_2.a(R.font.takeaway_sans_regular, null, 14));
            m3.d0_2 fontWeight = new m3.d0_2(400);
            long color = ColorTokens.textColor;
            yj_2.b(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    new i3.c3_2(color, fontSize, fontWeight, fontFamily, 0L, null, 5, 0, lineHeight, 16613336), composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

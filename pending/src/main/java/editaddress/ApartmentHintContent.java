/*
 * Draws the apartment hint of the edit-address form: size 14, line height 20, weight 700, bold
 * font. Its color depends on whether enabledState reports the field as enabled. The layout matches
 * the entrance hint in AddressFieldContent and FloorHintContent and differs only in the string
 * resource.
 */
package editaddress;

import androidx.compose.foundation.lazy.layout.j1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.alvora.tbapp.R;

import app.groceries.ui.ColorTokens;

import sdk.init.x0_2;

import app.lambdas.yj_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ApartmentHintContent implements Function2 {
    public final MutableState enabledState;

    public ApartmentHintContent(MutableState enabledState) {
        this.enabledState = enabledState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // With changed = 2 the composer may skip and keep the last output via skipToGroupEnd. With
        // changed = 3 the body runs.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            String hint = d3.g_2.c(composer, R.string.dialog_edit_address_apartment_hint);
            long fontSize = w3.u_2.d(14);
            long lineHeight = w3.u_2.d(20);
            m3.v_2 fontFamily = j1_2.c(c9.d_2.a(R.font.takeaway_sans_bold, null, 14));
            m3.d0_2 fontWeight = new m3.d0_2(700);
            // AddressProvider.isEnabled(enabledState) picks ColorTokens.textColor when true and
            // x0_2.l when false. The check is repeated on every execution of the body.
            long color = AddressProvider.isEnabled(enabledState) ? ColorTokens.textColor : x0_2.l;
            yj_2.b(hint, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    new i3.c3_2(color, fontSize, fontWeight, fontFamily, 0L, null, 5, 0, lineHeight, 16613336), composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

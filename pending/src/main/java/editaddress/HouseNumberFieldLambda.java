/*
 * Draws the house-number hint string for the edit-address dialog in the takeaway_sans_bold font at
 * weight 700, with size 14 and line height 20, both built by w3.u_2.d. The text color is
 * ColorTokens.highlightColor when EditAddressFragmentUiKt.readFlag returns true for flagState, and
 * x0_2.l otherwise.
 */
package editaddress;

import androidx.compose.foundation.lazy.layout.j1_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import app.groceries.ui.ColorTokens;

import app.home.d_2;

import sdk.init.x0_2;

import app.lambdas.yj_2;

public final class HouseNumberFieldLambda implements ve0.p_2 {
    /**
     * Read through readFlag on each run of the body, so a change to it recolors the hint at the
     * next recomposition.
     */
    public final MutableState flagState;

    public HouseNumberFieldLambda(MutableState flagState) {
        this.flagState = flagState;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = (Integer) changedObject;
        // Skips drawing when the low two bits of changed are 2 and the composer allows skipping.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            String hint = d3.g_2.c(composer, com.alvora.tbapp.R.string.dialog_edit_address_house_number_hint);
            long fontSize = w3.u_2.d(14);
            long lineHeight = w3.u_2.d(20);
            m3.v_2 fontFamily = j1_2.c(d_2.a(com.alvora.tbapp.R.font.takeaway_sans_bold, null, 14));
            m3.d0_2 fontWeight = new m3.d0_2(700);
            // Chooses the color once per run; it is then passed as the first value of the i3.c3_2
            // text style.
            long color = EditAddressFragmentUiKt.readFlag(flagState) ? ColorTokens.highlightColor : x0_2.l;
            {yj_2.b(hint, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, new i3.c3_2(color, fontSize, fontWeight, fontFamily, 0L, null, 5, 0, lineHeight, 16613336), composer, 0, 0, 131070); }
        } else {
            composer.skipToGroupEnd();
        }
        return je0.h0_2.a;
    }
}

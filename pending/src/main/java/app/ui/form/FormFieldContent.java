package app.ui.form;

import androidx.compose.runtime.r_2;

import sdk.init.a2_2;

import app.ui.shared.p3_2;
import app.ui.shared.u2_2;

import x1.j_2;

import je0.h0_2;

import ve0.q_2;

/**
 * Draws a full-width bar in the field's color. Its padding and height come from FormDimens.
 */
public final class FormFieldContent implements q_2 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i;
        FieldState fieldState = (FieldState) obj;
        r_2 composerFactory = (r_2) obj2;
        int intValue = ((Integer) obj3).intValue();
        // Fills the FieldState slot: 4 if O reports a change, else 2.
        if ((intValue & 6) == 0) {
            if (composerFactory.O(fieldState)) {
                i = 4;
            } else {
                i = 2;
            }
            intValue |= i;
        }
        boolean execute = true;
        // Skipped only when bit 0 is clear and bits 1 and 4 are set.
        if ((intValue & 19) == 18) {
            execute = false;
        }
        if (composerFactory.t(intValue & 1, execute)) {
            // Reads fieldState.color, so a null FieldState throws here.
            g0.n_2.a(a0.p_2.b(p3_2.e(p3_2.d(u2_2.h(j_2.a_2.a, 0.0f, FormDimens.dividerPadding, 1), 1.0f), FormDimens.dividerHeight), fieldState.color, a2_2.a), composerFactory, 0);
        } else {
            composerFactory.H();
        }
        return h0_2.a;
    }
}

package app.shoppingcart.compose;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import je0.h0_2;

import ve0.a_2;
import ve0.p_2;

/**
 * Calls renderSubmitButton again with the stored enabled flag and handler, always passing
 * i3_2.b(1).
 */
public final class ToggleContent implements p_2 {
    public final boolean enabled;
    public final a_2 onClick;

    public ToggleContent(int i, a_2 function0, boolean z) {
        this.enabled = z;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r_2 composerFactory = (r_2) obj;
        CartScreens.renderSubmitButton(this.enabled, this.onClick, composerFactory, i3_2.b(1));
        return h0_2.a;
    }
}

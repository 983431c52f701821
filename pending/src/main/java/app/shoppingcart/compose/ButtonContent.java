package app.shoppingcart.compose;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import je0.h0_2;

import x1.j_2;

import ve0.a_2;
import ve0.p_2;

/**
 * Calls renderEmptyCart again with the stored click handler and modifier. The flags passed are
 * always i3_2.b(1).
 */
public final class ButtonContent implements p_2 {
    public final j_2 modifier;
    public final a_2 onClick;

    public ButtonContent(int i, a_2 function0, j_2 modifier2) {
        this.modifier = modifier2;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r_2 composerFactory = (r_2) obj;
        CartScreens.renderEmptyCart(i3_2.b(1), composerFactory, this.onClick, this.modifier);
        return h0_2.a;
    }
}

package app.shoppingcart.compose;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import je0.h0_2;

import ve0.a_2;
import ve0.l_2;
import ve0.p_2;

/**
 * Holds the exact arguments of a renderCouponInput call so it can run again later. The flags are
 * fixed at i3_2.b(1) rather than stored.
 */
public final class PriceFieldContent implements p_2 {
    public final String code;
    public final Double amount;
    public final boolean loading;
    public final l_2 onChange;
    public final a_2 onSubmit;

    public PriceFieldContent(String str, Double d, boolean z, l_2 function1, a_2 function0, int i) {
        this.code = str;
        this.amount = d;
        this.loading = z;
        this.onChange = function1;
        this.onSubmit = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r_2 composerFactory = (r_2) obj;
        CartScreens.renderCouponInput(this.code, this.amount, this.loading, this.onChange, this.onSubmit, composerFactory, i3_2.b(1));
        return h0_2.a;
    }
}

/*
 * Replays a coupon-input render. It passes the code, amount, loading flag and two handlers given
 * at construction, with the composer from the first invoke argument, to
 * CartScreens.renderCouponInput.
 */
package app.shoppingcart.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds the exact arguments of a renderCouponInput call so it can run again later. The flags are
 * fixed at RecomposeScopeImplKt.updateChangedFlags(1) rather than stored.
 */
public final class PriceFieldContent implements Function2 {
    public final String code;
    /**
     * A boxed Double, so null can be stored and handed on unchanged.
     */
    public final Double amount;
    public final boolean loading;
    public final Function1 onChange;
    public final Function0 onSubmit;

    /**
     * The trailing int is discarded, which is why the replayed call cannot reuse the caller's
     * flags.
     */
    public PriceFieldContent(String code, Double amount, boolean loading, Function1 onChange, Function0 onSubmit, int i) {
        this.code = code;
        this.amount = amount;
        this.loading = loading;
        this.onChange = onChange;
        this.onSubmit = onSubmit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composerFactory = (Composer) obj;
        // Unlike FormSectionContent, which reads fresh values from state on each run, this replays
        // the values captured at construction.
        CartScreens.renderCouponInput(this.code, this.amount, this.loading, this.onChange, this.onSubmit, composerFactory, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}

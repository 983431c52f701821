/*
 * Holds a context, item list and content lambda, and passes them to MobilePaymentMoneyCards with
 * the Composer each time it is invoked.
 */
package app.ui.mobilepayment;

import android.content.Context;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Behaves the same as ContextListComposable.
 */
public final class ContextListDisplay implements Function2 {
    public final Context context;
    public final List items;
    public final Function2 content;

    /**
     * The trailing int is not stored, so it has no effect on invoke.
     */
    public ContextListDisplay(Context context, List items, Function2 content, int i) {
        this.context = context;
        this.items = items;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer, or the cast throws.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Flags always come from 1; p2 only has to be an Integer.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The fields go through unchanged, in constructor order.
        MobilePaymentRestaurantsComposeKt.MobilePaymentMoneyCards(this.context, this.items, this.content, composer, flags);
        return Unit.INSTANCE;
    }
}

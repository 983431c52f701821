package app.compose.components;

import android.content.Context;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.restaurantlist.ui.OrderSummary;

/**
 * Deferred call to ActiveOrderItem with the captured arguments; the changed constructor argument
 * is not stored.
 */
public final class ContextLambda implements Function2 {
    public final Context context;
    public final OrderSummary orderSummary;
    public final c4.k modifier;
    public final c4.d_2 ref;
    public final Function2 content;

    public ContextLambda(Context context, OrderSummary orderSummary, c4.k modifier, c4.d_2 ref, Function2 content, int changed) {
        this.context = context;
        this.orderSummary = orderSummary;
        this.modifier = modifier;
        this.ref = ref;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r_2 composerFactory = (r_2) obj;
        ((Integer) obj2).getClass();
        ActiveFenteNoKt.ActiveOrderItem(this.context, this.orderSummary, this.modifier, this.ref, this.content, composerFactory, i3_2.b(513));
        return Unit.INSTANCE;
    }
}

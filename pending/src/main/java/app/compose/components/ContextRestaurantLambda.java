package app.compose.components;

import android.content.Context;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.restaurantlist.ui.OrderSummary;

/**
 * Deferred call to PageIndicatorText with the captured arguments, including width and height;
 * changed is not stored.
 */
public final class ContextRestaurantLambda implements Function2 {
    public final Context context;
    public final int width;
    public final int height;
    public final c4.k modifier;
    public final c4.d_2 ref;
    public final m3.v_2 style;
    public final OrderSummary orderSummary;

    public ContextRestaurantLambda(Context context, int width, int height, c4.k modifier, c4.d_2 ref, m3.v_2 style, OrderSummary orderSummary, int changed) {
        this.context = context;
        this.width = width;
        this.height = height;
        this.modifier = modifier;
        this.ref = ref;
        this.style = style;
        this.orderSummary = orderSummary;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r_2 composerFactory = (r_2) obj;
        ((Integer) obj2).getClass();
        ActiveFenteNoKt.PageIndicatorText(this.context, this.width, this.height, this.modifier, this.ref, this.style, this.orderSummary, composerFactory, i3_2.b(200705));
        return Unit.INSTANCE;
    }
}

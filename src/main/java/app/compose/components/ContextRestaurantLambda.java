/*
 * Holds the arguments of an ActiveFenteNoKt.PageIndicatorText call and replays that call each time
 * Compose invokes it with a Composer. The arguments are a context, a width and height, a layout
 * scope and reference, a font family and an order summary.
 */
package app.compose.components;

import androidx.compose.runtime.Composer;
import android.content.Context;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.restaurantlist.ui.OrderSummary;

public final class ContextRestaurantLambda implements Function2 {
    public final Context context;
    public final int width;
    public final int height;
    public final androidx.constraintlayout.compose.ConstraintLayoutScope modifier;
    public final androidx.constraintlayout.compose.ConstrainedLayoutReference ref;
    public final androidx.compose.ui.text.font.FontFamily style;
    public final OrderSummary orderSummary;

    public ContextRestaurantLambda(Context context, int width, int height, androidx.constraintlayout.compose.ConstraintLayoutScope modifier, androidx.constraintlayout.compose.ConstrainedLayoutReference ref, androidx.compose.ui.text.font.FontFamily style, OrderSummary orderSummary, int changed) {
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
        // The Integer cast with getClass makes a wrong-typed or null second argument throw; its
        // value is not read.
        Composer composerFactory = (Composer) obj;
        ((Integer) obj2).getClass();
        // Arguments are passed in stored order, and the changed flags are the same fixed constant
        // on every call.
        ActiveFenteNoKt.PageIndicatorText(this.context, this.width, this.height, this.modifier, this.ref, this.style, this.orderSummary, composerFactory, RecomposeScopeImplKt.updateChangedFlags(200705));
        return Unit.INSTANCE;
    }
}

/*
 * Captures the arguments of an ActiveFenteNoKt.ActiveOrderItem call so Compose can run it later as
 * a Function2 taking a Composer and an int. Each invoke repeats the call with the stored values.
 */
package app.compose.components;

import androidx.compose.runtime.Composer;
import android.content.Context;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.restaurantlist.ui.OrderSummary;

public final class ContextLambda implements Function2 {
    public final Context context;
    public final OrderSummary orderSummary;
    public final androidx.constraintlayout.compose.ConstraintLayoutScope modifier;
    public final androidx.constraintlayout.compose.ConstrainedLayoutReference ref;
    public final Function2 content;

    public ContextLambda(Context context, OrderSummary orderSummary, androidx.constraintlayout.compose.ConstraintLayoutScope modifier, androidx.constraintlayout.compose.ConstrainedLayoutReference ref, Function2 content, int changed) {
        this.context = context;
        this.orderSummary = orderSummary;
        this.modifier = modifier;
        this.ref = ref;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments are cast. A non-Integer second argument, or a null one via getClass,
        // throws before the call is made.
        Composer composerFactory = (Composer) obj;
        ((Integer) obj2).getClass();
        // The changed flags come from a fixed constant, not from the incoming int.
        ActiveFenteNoKt.ActiveOrderItem(this.context, this.orderSummary, this.modifier, this.ref, this.content, composerFactory, RecomposeScopeImplKt.updateChangedFlags(513));
        return Unit.INSTANCE;
    }
}

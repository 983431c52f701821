/*
 * Composer callback that re-runs the discounted delivery fee row with a captured DecimalFormat,
 * the order bounds and the free-delivery flag.
 */
package app.compose.lambdas2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.text.DecimalFormat;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class FormatLambda implements Function2 {
    public final DecimalFormat fee;
    public final boolean free;
    public final double maxOrderForDelivery;
    public final double minOrderForDelivery;

    /**
     * minOrder and maxOrder land in fields of matching names and reach the row in that order,
     * minimum first.
     */
    public FormatLambda(DecimalFormat decimalFormat, double minOrder, double maxOrder, boolean freeDelivery, int flags) {
        this.fee = decimalFormat;
        this.minOrderForDelivery = minOrder;
        this.maxOrderForDelivery = maxOrder;
        this.free = freeDelivery;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // Every call passes the fixed mask 24577 through updateChangedFlags.
        RestaurantInfoRowsKt.AlvoRaDiscountedDeliveryFeeRow(this.fee, this.minOrderForDelivery, this.maxOrderForDelivery, this.free, composer, RecomposeScopeImplKt.updateChangedFlags(24577));
        return Unit.INSTANCE;
    }
}

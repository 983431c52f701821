package app.compose.lambdas2;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import java.text.DecimalFormat;

import core.Unit;

import functions.Function2;

public final class FormatLambda implements Function2 {
    public final DecimalFormat fee;
    public final boolean free;
    public final double maxOrderForDelivery;
    public final double minOrderForDelivery;

    public FormatLambda(DecimalFormat decimalFormat, double minOrder, double maxOrder, boolean freeDelivery, int flags) {
        this.fee = decimalFormat;
        this.minOrderForDelivery = minOrder;
        this.maxOrderForDelivery = maxOrder;
        this.free = freeDelivery;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        r_2 composer = (r_2) composerObj;
        ((Integer) changedObj).intValue();
        RestaurantInfoRowsKt.DeliveryFeeRow(this.fee, this.minOrderForDelivery, this.maxOrderForDelivery, this.free, composer, i3_2.b(24577));
        return Unit.INSTANCE;
    }
}

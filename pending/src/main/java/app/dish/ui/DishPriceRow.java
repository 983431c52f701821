/*
 * Captures a float, a Dish and an index and, when invoked with a composer, renders
 * DishFragmentUiKt.DishTitleRow with them in that order.
 */
package app.dish.ui;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import com.alvora.tbapp.features.dish.models.Dish;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class DishPriceRow implements Function2 {
    public final int flags;
    public final int index;
    public final float priceFormat;
    public final Dish scope;

    public DishPriceRow(float priceFormat, Dish scope, int index, int flags) {
        this.priceFormat = priceFormat;
        this.scope = scope;
        this.index = index;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        r_2 composerFactory = (r_2) composer;
        ((Integer) changed).intValue();
        // Bit 0 is forced on the stored flags, not on the changed argument; for example flags 4
        // gives 5 before i3_2.b, and flags 5 stays 5.
        int b = i3_2.b(this.flags | 1);
        DishFragmentUiKt.DishTitleRow(this.priceFormat, this.scope, this.index, composerFactory, b);
        return Unit.INSTANCE;
    }
}

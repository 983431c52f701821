/*
 * Replays a list, an OrderTime and a content lambda into FutureWheelPicker each time it is
 * invoked, using the composer passed in as the first argument. Its body matches
 * OrderTimeListContent, so a change to one may need the same change in the other.
 */
package app.orderoptions.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.alvora.tbapp.features.orderoptions.models.OrderTime;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * Binds the three arguments of FutureWheelPicker, in the same order as OrderTimeListContent.
 */
public final class OrderTimeListAltContent implements Function2 {
    public final List items;
    public final OrderTime orderTime;
    public final Function2 content;

    /**
     * The trailing int is dropped.
     */
    public OrderTimeListAltContent(List list, OrderTime orderTime, Function2 function2, int i) {
        this.items = list;
        this.orderTime = orderTime;
        this.content = function2;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // The cast of o1 is only a check, and a null or non-Integer value throws here.
        FutureWheelPickerKt.FutureWheelPicker(this.items, this.orderTime, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}

/*
 * Captures two DishSubChoice values, a DecimalFormat and a click callback and, when invoked with a
 * composer, renders DishChoiceUiKt.SubChoiceClickableRow with them.
 */
package app.dish.ui;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import com.alvora.tbapp.features.dish.models.DishSubChoice;

import java.text.DecimalFormat;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class SubChoicePriceRow implements Function2 {
    public final int flags;
    public final DecimalFormat decimalFormat;
    /**
     * Has the same type as subChoice, so swapping the two in the constructor or in the call still
     * compiles but puts them in the wrong slots; the call passes subChoice first and this one
     * second.
     */
    public final DishSubChoice priceFormat;
    public final DishSubChoice subChoice;
    public final kotlin.jvm.functions.Function0 onClick;

    public SubChoicePriceRow(DishSubChoice subChoice, DishSubChoice priceFormat, DecimalFormat decimalFormat, kotlin.jvm.functions.Function0 onClick, int flags) {
        this.subChoice = subChoice;
        this.priceFormat = priceFormat;
        this.decimalFormat = decimalFormat;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        r_2 composerFactory = (r_2) composer;
        ((Integer) changed).intValue();
        // Bit 0 is set on the stored flags before i3_2.b, so 0 becomes 1.
        int b = i3_2.b(this.flags | 1);
        DishChoiceUiKt.SubChoiceClickableRow(this.subChoice, this.priceFormat, this.decimalFormat, this.onClick, composerFactory, b);
        return Unit.INSTANCE;
    }
}

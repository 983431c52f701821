/*
 * Captures a DishSubChoice, an enabled flag, a DecimalFormat, a list of sub-choices and a toggle
 * callback and, when invoked with a composer, renders DishChoiceUiKt.SubChoiceCheckboxRow with
 * them in that order.
 */
package app.dish.ui;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import com.alvora.tbapp.features.dish.models.DishSubChoice;

import java.text.DecimalFormat;
import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SubChoiceRow implements Function2 {
    public final boolean enabled;
    public final int flags;
    public final Function1 onToggle;
    public final DishSubChoice priceFormat;
    public final DecimalFormat scope;
    /**
     * Keeps the list reference the constructor received, not a copy, so each invoke passes that
     * same list.
     */
    public final List<DishSubChoice> subChoice;

    public SubChoiceRow(DishSubChoice priceFormat, boolean enabled, DecimalFormat scope, List<DishSubChoice> subChoice, Function1 onToggle, int flags) {
        this.priceFormat = priceFormat;
        this.enabled = enabled;
        this.scope = scope;
        this.subChoice = subChoice;
        this.onToggle = onToggle;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        r_2 composerFactory = (r_2) composer;
        ((Integer) changed).intValue();
        // The stored flags with bit 0 set go to i3_2.b; flags 6 becomes 7.
        int b = i3_2.b(this.flags | 1);
        DishChoiceUiKt.SubChoiceCheckboxRow(this.priceFormat, this.enabled, this.scope, this.subChoice, this.onToggle, composerFactory, b);
        return Unit.INSTANCE;
    }
}

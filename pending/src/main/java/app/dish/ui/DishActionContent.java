/*
 * Holds the arguments for one DishFragmentUiKt.DishSubmitButton call and replays them each time it
 * is invoked with a composer and a changed value, so the button content can be passed around as a
 * two-argument function. The stored values are fixed at construction, and each invoke passes them
 * in the same order: the x1.j_2 value, the Dish, the i3.c_2 value, the enabled flag, the
 * DishAction, the quantity callback and the no-argument callback.
 */
package app.dish.ui;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import com.alvora.tbapp.features.dish.models.Dish;
import com.alvora.tbapp.features.dish.models.DishAction;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DishActionContent implements Function2 {
    public final DishAction businessType;
    public final x1.j_2 defaultBillsSplitCount;
    public final boolean enabled;
    public final i3.c_2 onChange;
    public final Function1 onQuantityChange;
    public final kotlin.jvm.functions.Function0 scope;
    public final Dish style;

    public DishActionContent(x1.j_2 defaultBillsSplitCount, Dish style, i3.c_2 onChange, boolean enabled, DishAction businessType, Function1 onQuantityChange, kotlin.jvm.functions.Function0 scope, int changed) {
        this.defaultBillsSplitCount = defaultBillsSplitCount;
        this.style = style;
        this.onChange = onChange;
        this.enabled = enabled;
        this.businessType = businessType;
        this.onQuantityChange = onQuantityChange;
        this.scope = scope;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        r_2 composerFactory = (r_2) composer;
        ((Integer) changed).intValue();
        // The flags sent on come from the constant 1, not from the changed argument, so the
        // caller's changed bits never reach DishSubmitButton.
        int b = i3_2.b(1);
        DishFragmentUiKt.DishSubmitButton(this.defaultBillsSplitCount, this.style, this.onChange, this.enabled, this.businessType, this.onQuantityChange, this.scope, composerFactory, b);
        return Unit.INSTANCE;
    }
}

/*
 * Lowers a quantity held in a MutableState by one and reports the new value through the style
 * callback.
 */
package app.dish.ui;

import androidx.compose.runtime.MutableState;

import com.alvora.tbapp.features.dish.models.DishAction;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class DishDecrementAction implements kotlin.jvm.functions.Function0 {
    public final DishAction count;
    public final MutableState layoutState;
    public final Function1 style;

    public DishDecrementAction(DishAction count, Function1 style, MutableState layoutState) {
        this.count = count;
        this.style = style;
        this.layoutState = layoutState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A quantity of 0 is left alone, so this action never takes the count below zero.
        if (((Number) this.layoutState.getValue()).intValue() == 0) {
            return Unit.INSTANCE;
        }
        // For DishAction.ADD the quantity stops at 1: ADD at 1 stays 1, ADD at 3 becomes 2, and
        // any other action at 1 becomes 0, with the callback receiving the new value.
        if (this.count != DishAction.ADD || ((Number) this.layoutState.getValue()).intValue() != 1) {
            MutableState mutableState = this.layoutState;
            mutableState.setValue(Integer.valueOf(((Number) mutableState.getValue()).intValue() - 1));
            this.style.invoke(Integer.valueOf(((Number) mutableState.getValue()).intValue()));
        }
        return Unit.INSTANCE;
    }
}

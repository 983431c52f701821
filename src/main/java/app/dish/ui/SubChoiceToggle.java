/*
 * Flips the selection of one sub-choice through a Boolean callback, sending true when the
 * sub-choice is not in the selected list and false when it is.
 */
package app.dish.ui;

import com.alvora.tbapp.features.dish.models.DishSubChoice;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class SubChoiceToggle implements kotlin.jvm.functions.Function0 {
    public final boolean enabled;
    public final List<DishSubChoice> selected;
    public final Function1 subChoice;
    public final DishSubChoice toggle;

    public SubChoiceToggle(boolean enabled, List<DishSubChoice> selected, DishSubChoice toggle, Function1 subChoice) {
        this.enabled = enabled;
        this.selected = selected;
        this.toggle = toggle;
        this.subChoice = subChoice;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // When disabled, a selected item can still be deselected but an unselected one cannot be
        // added; disabled and absent means no call at all.
        if (this.enabled || this.selected.contains(this.toggle)) {
            this.subChoice.invoke(Boolean.valueOf(!this.selected.contains(this.toggle)));
        }
        return Unit.INSTANCE;
    }
}

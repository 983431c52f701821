package app.dish.ui;

import com.alvora.tbapp.features.dish.models.DishSubChoice;

import java.util.List;

import je0.h0_2;

import ve0.l_2;

public final class SubChoiceToggle implements ve0.a_2 {
    public final boolean enabled;
    public final List<DishSubChoice> selected;
    public final l_2 subChoice;
    public final DishSubChoice toggle;

    public SubChoiceToggle(boolean enabled, List<DishSubChoice> selected, DishSubChoice toggle, l_2 subChoice) {
        this.enabled = enabled;
        this.selected = selected;
        this.toggle = toggle;
        this.subChoice = subChoice;
    }

    @Override // ve0.a_2
    public final Object invoke() {
        // When disabled, only an already selected sub-choice can be toggled, so it can be removed
        // but not added.
        if (this.enabled || this.selected.contains(this.toggle)) {
            // Passes true when the item is absent and false when it is present.
            this.subChoice.invoke(Boolean.valueOf(!this.selected.contains(this.toggle)));
        }
        return h0_2.a;
    }
}

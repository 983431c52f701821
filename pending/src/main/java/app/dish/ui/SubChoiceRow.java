package app.dish.ui;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import com.alvora.tbapp.features.dish.models.DishSubChoice;

import java.text.DecimalFormat;
import java.util.List;

import je0.h0_2;

import ve0.l_2;
import ve0.p_2;

/**
 * Field names do not match their contents: priceFormat holds the sub-choice, scope the
 * DecimalFormat, and subChoice the selected list. They reach SubChoiceCheckboxRow in constructor
 * order.
 */
public final class SubChoiceRow implements p_2 {
    public final boolean enabled;
    public final int flags;
    public final l_2 onToggle;
    public final DishSubChoice priceFormat;
    public final DecimalFormat scope;
    public final List<DishSubChoice> subChoice;

    public SubChoiceRow(DishSubChoice priceFormat, boolean enabled, DecimalFormat scope, List<DishSubChoice> subChoice, l_2 onToggle, int flags) {
        this.priceFormat = priceFormat;
        this.enabled = enabled;
        this.scope = scope;
        this.subChoice = subChoice;
        this.onToggle = onToggle;
        this.flags = flags;
    }

    @Override // ve0.p_2
    public final Object invoke(Object composer, Object changed) {
        r_2 composerFactory = (r_2) composer;
        ((Integer) changed).intValue();
        // Bit 0 is forced on, so flags 4 becomes 5.
        int b = i3_2.b(this.flags | 1);
        DishChoiceUiKt.SubChoiceCheckboxRow(this.priceFormat, this.enabled, this.scope, this.subChoice, this.onToggle, composerFactory, b);
        return h0_2.a;
    }
}

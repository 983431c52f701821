package app.lambdas;

import app.lambdas.e4_2;
import app.lambdas.f6_2;

/**
 * Stores the arguments of one f6_2.m call so that the call can be made again.
 */
public final class LabeledButtonWrapper implements ve0.p_2 {
    public final String label;
    public final x1.j_2 modifier;
    public final boolean enabled;
    public final boolean selected;
    public final ve0.a_2 onClick;
    public final boolean checked;
    public final String description;
    public final e4_2 config;

    /**
     * The trailing int is accepted but never stored.
     */
    public LabeledButtonWrapper(String label, x1.j_2 modifier, boolean enabled, boolean selected,
                               ve0.a_2 onClick, boolean checked, String description, e4_2 config, int unused) {
        this.label = label;
        this.modifier = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.onClick = onClick;
        this.checked = checked;
        this.description = description;
        this.config = config;
    }

    @Override
    public final Object invoke(Object slotTable, Object changedFlags) {
        androidx.compose.runtime.r_2 theSlotTable = (androidx.compose.runtime.r_2) slotTable;
        // The constant 49 (0b110001, bit 0 set) is used on every call. changedFlags is ignored.
        int realChanged = androidx.compose.runtime.i3_2.b(49);
        f6_2.m(label, modifier, enabled, selected, onClick, checked, description, config, theSlotTable, realChanged);
        return je0.h0_2.a;
    }
}

package app.ui.form;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import x1.j_2;

import je0.h0_2;

import ve0.p_2;

/**
 * Calls FormColumn with the captured FieldState, modifier and content.
 */
public final class FormSectionHeader implements p_2 {
    public final int $$changed;
    public final FieldState $config;
    public final q1.j_2 $content;
    public final j_2 $modifier;

    public FormSectionHeader(FieldState fieldState, j_2 modifier2, q1.j_2 content, int i) {
        this.$config = fieldState;
        this.$modifier = modifier2;
        this.$content = content;
        // The caller's changed flags are kept so they can be passed on.
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r_2 composerFactory = (r_2) obj;
        ((Integer) obj2).intValue();
        // OR-ing 1 makes sure bit 0 is set. For example, 6 becomes 7 before i3_2.b.
        ObserverRegistry.FormColumn(this.$config, this.$modifier, this.$content, composerFactory, i3_2.b(this.$$changed | 1));
        return h0_2.a;
    }
}

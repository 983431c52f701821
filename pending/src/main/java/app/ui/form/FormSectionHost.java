package app.ui.form;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import x1.j_2;

import je0.h0_2;

import ve0.p_2;
import ve0.l_2;

/**
 * Calls FormSection with the captured modifier, FieldState and content.
 */
public final class FormSectionHost implements p_2 {
    public final int $$default;
    public final FieldState $config;
    public final l_2 $content;
    public final j_2 $modifier;

    /**
     * The fourth int is not kept. The fifth is stored as $$default.
     */
    public FormSectionHost(j_2 modifier2, FieldState fieldState, l_2 function1, int i, int i2) {
        this.$modifier = modifier2;
        this.$config = fieldState;
        this.$content = function1;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r_2 composerFactory = (r_2) obj;
        ((Integer) obj2).intValue();
        // $$default is passed through unchanged. The changed flags are always i3_2.b(1).
        ObserverRegistry.FormSection(this.$modifier, this.$config, this.$content, composerFactory, i3_2.b(1), this.$$default);
        return h0_2.a;
    }
}

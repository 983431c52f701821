package app.ui.form;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import je0.h0_2;

import ve0.p_2;

/**
 * Calls Content on the captured FormBuilder with its FieldState.
 */
public final class FormFieldHost implements p_2 {
    public final FieldState $config;
    public final FormBuilder $state;

    public FormFieldHost(FormBuilder formBuilder, FieldState fieldState, int i) {
        this.$state = formBuilder;
        this.$config = fieldState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r_2 composerFactory = (r_2) obj;
        ((Integer) obj2).intValue();
        // Content always gets i3_2.b(1), whatever flag word came in.
        this.$state.Content(this.$config, composerFactory, i3_2.b(1));
        return h0_2.a;
    }
}

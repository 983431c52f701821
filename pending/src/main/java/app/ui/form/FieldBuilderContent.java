package app.ui.form;

import androidx.compose.runtime.r_2;

import app.ui.shared.c0_2;

import je0.h0_2;

import ve0.l_2;
import ve0.q_2;

/**
 * Lets $onBuild fill a FormBuilder, then draws it with the captured FieldState.
 */
public final class FieldBuilderContent implements q_2 {
    public final FieldState $config;
    public final l_2 $onBuild;

    public FieldBuilderContent(l_2 function1, FieldState fieldState) {
        this.$onBuild = function1;
        this.$config = fieldState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        c0_2 columnScope = (c0_2) obj;
        r_2 composerFactory = (r_2) obj2;
        int intValue = ((Integer) obj3).intValue();
        if (composerFactory.t(intValue & 1, (intValue & 17) != 16)) {
            Object rememberedValue = composerFactory.B();
            // The FormBuilder is created once, when the slot holds r_2.a_2.a. Later calls reuse
            // it.
            if (rememberedValue == r_2.a_2.a) {
                rememberedValue = new FormBuilder();
                composerFactory.u(rememberedValue);
            }
            FormBuilder formBuilder = (FormBuilder) rememberedValue;
            // Items are cleared before every rebuild. Otherwise each run would add to the items
            // already there.
            formBuilder.items.clear();
            this.$onBuild.invoke(formBuilder);
            formBuilder.Content(this.$config, composerFactory, 0);
        } else {
            composerFactory.H();
        }
        return h0_2.a;
    }
}

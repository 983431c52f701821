/*
 * Renders the stored FormBuilder with the stored FieldState by calling FormBuilder.Content with
 * the composer it receives. The Integer argument is unboxed and otherwise ignored.
 */
package app.ui.form;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class FormFieldHost implements p_2 {
    public final FieldState $config;
    public final FormBuilder $state;

    /**
     * The int argument is accepted but not stored.
     */
    public FormFieldHost(FormBuilder formBuilder, FieldState fieldState, int i) {
        this.$state = formBuilder;
        this.$config = fieldState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composerFactory = (Composer) obj;
        ((Integer) obj2).intValue();
        // Content always gets RecomposeScopeImplKt.updateChangedFlags(1), whatever flag word came in.
        this.$state.Content(this.$config, composerFactory, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}

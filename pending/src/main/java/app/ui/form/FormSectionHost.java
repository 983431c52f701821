/*
 * Calls ObserverRegistry.FormSection with the captured modifier, FieldState and content callback,
 * using the composer this call receives. The Integer argument is unboxed and ignored.
 */
package app.ui.form;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class FormSectionHost implements p_2 {
    /**
     * Handed to FormSection as its last argument on every call.
     */
    public final int $$default;
    public final FieldState $config;
    public final l_2 $content;
    public final j_2 $modifier;

    /**
     * The first int, i, is dropped. Only the second, i2, is kept as $$default.
     */
    public FormSectionHost(Modifier modifier2, FieldState fieldState, l_2 function1, int i, int i2) {
        this.$modifier = modifier2;
        this.$config = fieldState;
        this.$content = function1;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composerFactory = (Composer) obj;
        ((Integer) obj2).intValue();
        // $$default is passed through unchanged. The changed flags are always RecomposeScopeImplKt.updateChangedFlags(1).
        ObserverRegistry.FormSection(this.$modifier, this.$config, this.$content, composerFactory, RecomposeScopeImplKt.updateChangedFlags(1), this.$$default);
        return Unit.INSTANCE;
    }
}

/*
 * Calls ObserverRegistry.FormColumn again with the FieldState, modifier and content lambda it
 * captured. It passes on the flags it was built with, not the Integer it is invoked with.
 */
package app.ui.form;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class FormSectionHeader implements p_2 {
    /**
     * These flags are captured once at construction. Each invoke passes them through
     * updateChangedFlags with bit 0 set.
     */
    public final int $$changed;
    public final FieldState $config;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl $content;
    public final j_2 $modifier;

    public FormSectionHeader(FieldState fieldState, Modifier modifier2, androidx.compose.runtime.internal.ComposableLambdaImpl content, int i) {
        this.$config = fieldState;
        this.$modifier = modifier2;
        this.$content = content;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composerFactory = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing 1 makes sure bit 0 is set. For example, 6 becomes 7 before RecomposeScopeImplKt.b.
        ObserverRegistry.FormColumn(this.$config, this.$modifier, this.$content, composerFactory, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}

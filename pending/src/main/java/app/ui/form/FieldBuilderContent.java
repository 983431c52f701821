/*
 * Keeps one FormBuilder per composition slot, refills it each time the body runs, and renders it.
 * The builder's items are cleared, the stored $onBuild callback is run on the builder, and
 * FormBuilder.Content draws it with the stored FieldState. The ColumnScope argument is cast but
 * not otherwise used.
 */
package app.ui.form;

import androidx.compose.runtime.Composer;

import androidx.compose.foundation.layout.ColumnScope;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class FieldBuilderContent implements q_2 {
    public final FieldState $config;
    public final l_2 $onBuild;

    public FieldBuilderContent(l_2 function1, FieldState fieldState) {
        this.$onBuild = function1;
        this.$config = fieldState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope columnScope = (ColumnScope) obj;
        Composer composerFactory = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        // The first argument is false exactly when (flags & 17) == 16, meaning bit 4 is set and
        // bit 0 is clear. For example, 16 gives false, and 0 or 17 give true.
        if (composerFactory.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            Object rememberedValue = composerFactory.rememberedValue();
            // The FormBuilder is created once, when the slot holds Composer.Companion.getEmpty(). Later calls reuse
            // it.
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new FormBuilder();
                composerFactory.updateRememberedValue(rememberedValue);
            }
            FormBuilder formBuilder = (FormBuilder) rememberedValue;
            // The remembered builder outlives each run, so clearing before the callback keeps
            // items from an earlier run from staying in the list.
            formBuilder.items.clear();
            this.$onBuild.invoke(formBuilder);
            // The trailing 0 passes no changed flags to Content.
            formBuilder.Content(this.$config, composerFactory, 0);
        } else {
            composerFactory.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

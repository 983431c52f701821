/*
 * Keeps every argument of one LabeledField call together with its changed-flag word, and replays
 * that call against whichever composer invokes it. It repeats the same arguments on each replay,
 * so it needs no call order.
 */
package app.ui.form;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;

/**
 * Calls LabeledField again with the values it was captured with.
 */
public final class FormPageContent implements p_2 {
    /**
     * This is the caller's flag word. It is the only captured value that gets altered, not stored
     * as-is, before the replay.
     */
    public final int $$changed;
    public final boolean $enabled;
    public final j_2 $modifier;
    public final a_2 $onPrimaryAction;
    /**
     * Holds the FieldState given as the third constructor argument. It is passed back as
     * LabeledField's third argument.
     */
    public final FieldState $primaryActionLabel;
    public final q_2 $primaryActionVisible;
    public final String $title;

    /**
     * Parameters come in LabeledField's order: title, enabled, FieldState, modifier, q_2, a_2.
     */
    public FormPageContent(String str, boolean enabled, FieldState fieldState, Modifier modifier2, q_2 function3, a_2 function0, int i) {
        this.$title = str;
        this.$enabled = enabled;
        this.$primaryActionLabel = fieldState;
        this.$modifier = modifier2;
        this.$primaryActionVisible = function3;
        this.$onPrimaryAction = function0;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The flag word given to invoke is unboxed but never used. Only the stored $$changed
        // shapes the flags LabeledField receives.
        Composer composerFactory = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing 1 sets bit 0 of the captured flags. For example, 48 becomes 49.
        ObserverRegistry.LabeledField(this.$title, this.$enabled, this.$primaryActionLabel, this.$modifier, this.$primaryActionVisible, this.$onPrimaryAction, composerFactory, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}

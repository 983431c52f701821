/*
 * Restart lambda that re-calls CheckboxField.showCheckbox with the captured label, change
 * callback, modifier and checked state.
 */
package activation.update.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LabeledSwitchContent implements Function2 {
    public final boolean checked;
    public final Function1 onCheckedChange;
    public final String label;
    public final androidx.compose.ui.Modifier modifier;

    /**
     * Constructor arguments follow showCheckbox's order (flags, label, callback, modifier,
     * checked), not the field order.
     */
    public LabeledSwitchContent(int changedFlags, String label, Function1 onCheckedChange, androidx.compose.ui.Modifier modifier, boolean checked) {
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.label = label;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // This is a fixed force mask of 1, independent of p1.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        CheckboxField.showCheckbox(flags, composer, this.label, this.onCheckedChange, this.modifier, this.checked);
        return Unit.INSTANCE;
    }
}

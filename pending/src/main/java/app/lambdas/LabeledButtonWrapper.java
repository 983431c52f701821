/*
 * Function2 that calls f6_2.m again with a stored label, modifier, flags, click action,
 * description and e4_2 config, plus the given Composer. It keeps no state between calls.
 */
package app.lambdas;

import app.lambdas.e4_2;
import app.lambdas.f6_2;

public final class LabeledButtonWrapper implements kotlin.jvm.functions.Function2 {
    public final String label;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final boolean selected;
    public final kotlin.jvm.functions.Function0 onClick;
    public final boolean checked;
    public final String description;
    public final e4_2 config;

    /**
     * The trailing int is accepted but is not stored.
     */
    public LabeledButtonWrapper(String label, androidx.compose.ui.Modifier modifier, boolean enabled, boolean selected,
                               kotlin.jvm.functions.Function0 onClick, boolean checked, String description, e4_2 config, int unused) {
        this.label = label;
        this.modifier = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.onClick = onClick;
        this.checked = checked;
        this.description = description;
        this.config = config;
    }

    @Override
    public final Object invoke(Object slotTable, Object changedFlags) {
        androidx.compose.runtime.Composer theSlotTable = (androidx.compose.runtime.Composer) slotTable;
        // The flag value is a fixed constant rather than a captured one, so every re-invocation
        // passes identical flags.
        int realChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
        f6_2.m(label, modifier, enabled, selected, onClick, checked, description, config, theSlotTable, realChanged);
        return kotlin.Unit.INSTANCE;
    }
}

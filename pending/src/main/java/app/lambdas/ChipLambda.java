/*
 * Calls ChipHelper.Chip again with the captured arguments when Compose runs this as a two-argument
 * callback. The Composer arrives as the first argument, and the recompose flags are rebuilt from
 * the stored changedFlags on every call.
 */
package app.lambdas;

public final class ChipLambda implements kotlin.jvm.functions.Function2 {
    public final String label;
    public final boolean selected;
    public final kotlin.jvm.functions.Function0 onClick;
    public final boolean enabled;
    public final boolean visible;
    public final boolean highlighted;
    public final String description;
    public final ChipIcon chipIcon;
    public final int changedFlags;

    public ChipLambda(String label, boolean selected, kotlin.jvm.functions.Function0 onClick, boolean enabled, boolean visible, boolean highlighted, String description, ChipIcon chipIcon, int changedFlags) {
        this.label = label;
        this.selected = selected;
        this.onClick = onClick;
        this.enabled = enabled;
        this.visible = visible;
        this.highlighted = highlighted;
        this.description = description;
        this.chipIcon = chipIcon;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        String str = this.label;
        // Bit 0 is ORed in before updateChangedFlags, so a changedFlags of 4 goes in as 5.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ChipHelper.Chip(str, this.selected, this.onClick, this.enabled, this.visible, this.highlighted, this.description, this.chipIcon, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}

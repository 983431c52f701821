/*
 * Captures the arguments of one wheelPicker call so it can be replayed later. The constructor
 * stores them, and invoke passes them back in the same order. The first invoke argument is cast to
 * r_2 and passed as the extra argument, while the second invoke argument is not read.
 */
package app.ui.widgets;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * Has the same fields as ScreenContent minus defaults, and calls wheelPicker instead of
 * wheelPickerWithDefaults.
 */
public final class SectionContent implements p_2 {
    /**
     * Kept exactly as given. The | 1 adjustment happens on every invoke, so the stored value never
     * changes.
     */
    public final int changed;
    public final int index;
    public final WheelPickerState state;
    public final androidx.compose.ui.Modifier modifier;
    public final float spacing;
    public final int count;
    public final boolean enabled;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl content;
    public final kotlin.jvm.functions.Function4 itemContent;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl overlay;

    /**
     * The parameters fill the fields in call order. changed comes in last as i3, even though it is
     * declared first among the fields.
     */
    public SectionContent(int i, WheelPickerState wheelPickerState, androidx.compose.ui.Modifier modifier2, float f, int i2, boolean z, androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda, kotlin.jvm.functions.Function4 itemContent, androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda2, int i3) {
        this.index = i;
        this.state = wheelPickerState;
        this.modifier = modifier2;
        this.spacing = f;
        this.count = i2;
        this.enabled = z;
        this.content = composableLambda;
        this.itemContent = itemContent;
        this.overlay = composableLambda2;
        this.changed = i3;
    }

    /**
     * The first argument must be an r_2 or null, or the cast in the body throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The low bit of changed is always forced on. For example, a stored 4 is passed as
        // RecomposeScopeImplKt.updateChangedFlags(5).
        WheelPickerKt.wheelPicker(this.index, this.state, this.modifier, this.spacing, this.count, this.enabled, this.content, this.itemContent, this.overlay, (r_2) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        // Unit.INSTANCE is returned whatever wheelPicker does, so callers get no result from the
        // picker call.
        return Unit.INSTANCE;
    }
}

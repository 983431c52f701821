package app.ui.widgets;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import je0.h0_2;

import ve0.p_2;

/**
 * Stores the arguments of wheelPickerWithDefaults in constructor order, ending with the changed
 * and defaults ints.
 */
public final class ScreenContent implements p_2 {
    public final int index;
    public final WheelPickerState state;
    public final x1.j_2 modifier;
    public final float spacing;
    public final int count;
    public final boolean enabled;
    public final q1.j_2 content;
    public final ve0.r_2 itemContent;
    public final q1.j_2 overlay;
    public final int changed;
    public final int defaults;

    public ScreenContent(int i, WheelPickerState wheelPickerState, x1.j_2 modifier2, float f, int i2, boolean z, q1.j_2 composableLambda, ve0.r_2 itemContent, q1.j_2 composableLambda2, int i3, int i4) {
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
        this.defaults = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r_2 composerFactory = (r_2) obj;
        // Only changed gets its low bit forced on with | 1; defaults goes through i3_2.b without
        // it. For example, changed 6 becomes 7 and defaults 6 stays 6.
        WheelPickerKt.wheelPickerWithDefaults(this.index, this.state, this.modifier, this.spacing, this.count, this.enabled, this.content, this.itemContent, this.overlay, composerFactory, i3_2.b(this.changed | 1), i3_2.b(this.defaults));
        return h0_2.a;
    }
}

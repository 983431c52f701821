package app.ui.widgets;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import je0.h0_2;

import ve0.p_2;

/**
 * Has the same fields as ScreenContent minus defaults, and calls wheelPicker instead of
 * wheelPickerWithDefaults.
 */
public final class SectionContent implements p_2 {
    public final int changed;
    public final int index;
    public final WheelPickerState state;
    public final x1.j_2 modifier;
    public final float spacing;
    public final int count;
    public final boolean enabled;
    public final q1.j_2 content;
    public final ve0.r_2 itemContent;
    public final q1.j_2 overlay;

    public SectionContent(int i, WheelPickerState wheelPickerState, x1.j_2 modifier2, float f, int i2, boolean z, q1.j_2 composableLambda, ve0.r_2 itemContent, q1.j_2 composableLambda2, int i3) {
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

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The low bit of changed is always forced on. For example, a stored 4 is passed as
        // i3_2.b(5).
        WheelPickerKt.wheelPicker(this.index, this.state, this.modifier, this.spacing, this.count, this.enabled, this.content, this.itemContent, this.overlay, (r_2) obj, i3_2.b(this.changed | 1));
        return h0_2.a;
    }
}

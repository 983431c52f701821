package app.ui.widgets;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import je0.h0_2;

import x1.j_2;

import ve0.p_2;

/**
 * The constructor order (modifier, enabled, spacing, content, changed, defaults) differs from the
 * call order below.
 */
public final class ListContent implements p_2 {
    public final boolean enabled;
    public final p_2 content;
    public final int changed;
    public final int defaults;
    public final j_2 modifier;
    public final float spacing;

    public ListContent(j_2 modifier2, boolean z, float f, p_2 function2, int i, int i2) {
        this.modifier = modifier2;
        this.enabled = z;
        this.spacing = f;
        this.content = function2;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unlike in ScreenContent, defaults is passed raw and not through i3_2.b. Only changed
        // gets | 1.
        WheelPickerKt.pickerContainer(this.modifier, this.enabled, this.spacing, this.content, (r_2) obj, i3_2.b(this.changed | 1), this.defaults);
        return h0_2.a;
    }
}

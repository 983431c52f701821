package app.ui.widgets;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import je0.h0_2;

import x1.j_2;

import ve0.p_2;

/**
 * Calls drawOverlay again with the stored modifier, size and color, passing i3_2.b(1) as flags.
 */
public final class ShadowContent implements p_2 {
    public final j_2 modifier;
    public final float size;
    public final long color;

    public ShadowContent(j_2 modifier2, float f, long j, int i) {
        this.modifier = modifier2;
        this.size = f;
        this.color = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        WheelPickerOverlayKt.drawOverlay(this.modifier, this.size, this.color, (r_2) obj, i3_2.b(1));
        return h0_2.a;
    }
}

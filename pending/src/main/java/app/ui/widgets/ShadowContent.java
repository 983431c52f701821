/*
 * Replays a drawOverlay call with a stored modifier, size and color when invoked. The first invoke
 * argument is cast to r_2 and the second is not read.
 */
package app.ui.widgets;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

/**
 * Calls drawOverlay again with the stored modifier, size and color, passing RecomposeScopeImplKt.updateChangedFlags(1) as flags.
 */
public final class ShadowContent implements p_2 {
    public final Modifier modifier;
    public final float size;
    public final long color;

    public ShadowContent(Modifier modifier2, float f, long j, int i) {
        this.modifier = modifier2;
        this.size = f;
        this.color = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The flags are always built from the constant 1, never from a stored value, so every
        // invoke passes the same flags.
        WheelPickerOverlayKt.drawOverlay(this.modifier, this.size, this.color, (r_2) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}

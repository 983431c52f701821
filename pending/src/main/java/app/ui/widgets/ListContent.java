/*
 * Re-invokes WheelPickerKt.pickerContainer with the modifier, enabled flag, spacing, content and
 * flag ints captured at construction. It passes the first invoke argument, cast to r_2, in the
 * composer position and ignores the second argument.
 */
package app.ui.widgets;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class ListContent implements p_2 {
    public final boolean enabled;
    public final p_2 content;
    public final int changed;
    public final int defaults;
    public final Modifier modifier;
    public final float spacing;

    public ListContent(Modifier modifier2, boolean z, float f, p_2 function2, int i, int i2) {
        this.modifier = modifier2;
        this.enabled = z;
        this.spacing = f;
        this.content = function2;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unlike in ScreenContent, defaults is passed raw and not through RecomposeScopeImplKt.b. Only changed
        // gets | 1.
        WheelPickerKt.pickerContainer(this.modifier, this.enabled, this.spacing, this.content, (r_2) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}

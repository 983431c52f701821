/*
 * Stores every argument of one WheelPickerKt.wheelPickerWithDefaults call and replays it when
 * invoked with a composer. Each replay gets the same picker index, state, modifier, spacing,
 * count, enabled flag and three content lambdas. The second argument of invoke is not read, so
 * only the stored changed and defaults ints shape the flags.
 */
package app.ui.widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ScreenContent implements p_2 {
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
     * Flag bits from the original call. The | 1 in invoke works on a copy, so this final field
     * keeps its value.
     */
    public final int changed;
    /**
     * Passed through unchanged, so any default bits set at construction still apply on each
     * replay.
     */
    public final int defaults;

    /**
     * The parameter order differs from the field declaration order. Four ints and two lambdas of
     * the same type could be swapped by a caller without a compile error, so callers must follow
     * this parameter list exactly.
     */
    public ScreenContent(int i, WheelPickerState wheelPickerState, androidx.compose.ui.Modifier modifier2, float f, int i2, boolean z, androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda, kotlin.jvm.functions.Function4 itemContent, androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda2, int i3, int i4) {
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
        Composer composerFactory = (Composer) obj;
        // Only changed gets its low bit forced on with | 1 and goes through RecomposeScopeImplKt.updateChangedFlags;
        // defaults is passed as is. For example, changed 6 becomes 7 and defaults 6 stays 6.
        WheelPickerKt.wheelPickerWithDefaults(this.index, this.state, this.modifier, this.spacing, this.count, this.enabled, this.content, this.itemContent, this.overlay, composerFactory, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}

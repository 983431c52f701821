/*
 * Keeps the arguments of one segment label and, when invoked with a Composer, renders
 * SegmentControlKt.SegmentLabel with them and the constant flags updateChangedFlags(24577),
 * whatever int the caller passes.
 */
package app.orderoptions.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.alvora.tbapp.features.orderoptions.ui.composable.SegmentControlSource;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class SegmentControlFlagContent implements Function2 {
    public final SegmentData owner;
    public final boolean enabled;
    public final SegmentControlSource source;
    public final x1.j_2 modifier;

    /**
     * The trailing int is not kept, so the flags sent never depend on it.
     */
    public SegmentControlFlagContent(SegmentData segmentData, boolean z11, SegmentControlSource segmentControlSource, x1.j_2 modifier, int i) {
        this.owner = segmentData;
        this.enabled = z11;
        this.source = segmentControlSource;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // The caller's int is only unboxed, so a null there throws NullPointerException before the
        // label is drawn.
        SegmentControlKt.SegmentLabel(this.owner, this.enabled, this.source, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(24577));
        return Unit.INSTANCE;
    }
}

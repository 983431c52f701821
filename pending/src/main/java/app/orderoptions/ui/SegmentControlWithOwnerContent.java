/*
 * Keeps a segmented control state, the segment items, source, modifier and a flags value, and when
 * invoked with a Composer renders SegmentControlKt.SegmentRow with them. The caller's int is only
 * unboxed.
 */
package app.orderoptions.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.alvora.tbapp.features.orderoptions.ui.composable.SegmentControlSource;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class SegmentControlWithOwnerContent implements Function2 {
    public final SegmentedControlState owner;
    /**
     * The list is passed through as is; this class never reads or changes it.
     */
    public final List items;
    public final SegmentControlSource source;
    public final x1.j_2 modifier;
    /**
     * These are the changed flags from construction; bit 0 is forced on before updateChangedFlags,
     * so 4 becomes 5 and 5 stays 5.
     */
    public final int changedFlags;

    public SegmentControlWithOwnerContent(SegmentedControlState segmentedControlState, List list, SegmentControlSource segmentControlSource, x1.j_2 modifier, int i) {
        this.owner = segmentedControlState;
        this.items = list;
        this.source = segmentControlSource;
        this.modifier = modifier;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        SegmentControlKt.SegmentRow(this.owner, this.items, this.source, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}

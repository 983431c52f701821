/*
 * Keeps a segmented control state, its source and a flags value, and when invoked with a Composer
 * renders SegmentControlKt.SegmentIndicator with them. The caller's int is only unboxed, so a null
 * there throws NullPointerException.
 */
package app.orderoptions.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.alvora.tbapp.features.orderoptions.ui.composable.SegmentControlSource;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class SegmentControlOwnerContent implements Function2 {
    public final SegmentedControlState owner;
    public final SegmentControlSource source;
    /**
     * These are the changed flags given at construction; invoke ORs in 1, so 0 becomes 1 while 1
     * or 3 stay as they are.
     */
    public final int changedFlags;

    public SegmentControlOwnerContent(SegmentedControlState segmentedControlState, SegmentControlSource segmentControlSource, int i) {
        this.owner = segmentedControlState;
        this.source = segmentControlSource;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // Bit 0 is always set, so changedFlags 2 becomes 3 before RecomposeScopeImplKt.b.
        SegmentControlKt.SegmentIndicator(this.owner, this.source, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}

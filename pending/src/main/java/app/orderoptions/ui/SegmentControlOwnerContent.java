package app.orderoptions.ui;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import com.alvora.tbapp.features.orderoptions.ui.composable.SegmentControlSource;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * Binds SegmentIndicator's arguments together with the flag int that is passed on again on every
 * call.
 */
public final class SegmentControlOwnerContent implements Function2 {
    public final SegmentedControlState owner;
    public final SegmentControlSource source;
    public final int changedFlags;

    public SegmentControlOwnerContent(SegmentedControlState segmentedControlState, SegmentControlSource segmentControlSource, int i) {
        this.owner = segmentedControlState;
        this.source = segmentControlSource;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        r_2 composer = (r_2) o;
        ((Integer) o1).intValue();
        // Bit 0 is always set, so changedFlags 2 becomes 3 before i3_2.b.
        SegmentControlKt.SegmentIndicator(this.owner, this.source, composer, i3_2.b(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}

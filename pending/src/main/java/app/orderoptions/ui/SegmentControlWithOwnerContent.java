package app.orderoptions.ui;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import com.alvora.tbapp.features.orderoptions.ui.composable.SegmentControlSource;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * Binds SegmentRow's arguments together with the flag int that is passed on again on every call.
 */
public final class SegmentControlWithOwnerContent implements Function2 {
    public final SegmentedControlState owner;
    public final List items;
    public final SegmentControlSource source;
    public final x1.j_2 modifier;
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
        r_2 composer = (r_2) o;
        ((Integer) o1).intValue();
        // Bit 0 is always set, so changedFlags 4 becomes 5. intValue throws on a null value.
        SegmentControlKt.SegmentRow(this.owner, this.items, this.source, this.modifier, composer, i3_2.b(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}

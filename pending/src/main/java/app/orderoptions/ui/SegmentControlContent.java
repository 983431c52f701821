/*
 * Keeps the full argument set of SegmentControl, including the caller's two flag ints, in final
 * fields. invoke casts its first argument to Composer, checks that the second is an Integer and
 * then calls SegmentControl with the stored values. The stored flags stay the same, so repeated
 * calls pass identical values.
 */
package app.orderoptions.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.alvora.tbapp.features.orderoptions.ui.composable.SegmentControlSource;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Binds SegmentControl's arguments, including both flag ints, which are passed on again on every
 * call.
 */
public final class SegmentControlContent implements Function2 {
    public final List items;
    public final SegmentData data;
    public final Function1 onSelect;
    public final x1.j_2 modifier;
    public final x1.j_2 itemModifier;
    public final SegmentControlSource source;
    /**
     * Set once by the caller and never changed. The OR with 1 happens at each call and is not
     * written back.
     */
    public final int changedFlags;
    /**
     * Not altered here at any point.
     */
    public final int defaultFlags;

    /**
     * modifier and itemModifier share the type x1.j_2, so swapping them at a call site still
     * compiles.
     */
    public SegmentControlContent(List list, SegmentData segmentData, Function1 function1, x1.j_2 modifier, x1.j_2 itemModifier, SegmentControlSource segmentControlSource, int i, int i2) {
        this.items = list;
        this.data = segmentData;
        this.onSelect = function1;
        this.modifier = modifier;
        this.itemModifier = itemModifier;
        this.source = segmentControlSource;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The incoming int only goes through the cast check that follows, and a null or
        // non-Integer value throws there.
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // Bit 0 is always set, so changedFlags 6 becomes 7 before RecomposeScopeImplKt.b. defaultFlags is passed
        // through unchanged.
        SegmentControlKt.SegmentControl(this.items, this.data, this.onSelect, this.modifier, this.itemModifier, this.source, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}

/*
 * Holds the arguments of one GridItems call so that the composable can be called again with the
 * same values. invoke takes the Composer from its first argument, rebuilds both changed-flags
 * words from the stored ints and forwards the ten remaining fields to GridItemsKt.GridItems in
 * constructor order. It then returns Unit.
 */
package staggeredgrid;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.compose.lambdas.FlingBehavior;
import app.ui.shared.PaddingValues;

import scroll.ui.OverscrollEffect;
import scroll.ui.Orientation;

import modifier.Modifier2;

import kotlin.Unit;

/**
 * Re-invokes GridItems with the captured arguments. Fields follow argument position, not type:
 * layoutDirection holds PaddingValues, contentPadding holds the FlingBehavior, and onMeasure the
 * content lambda.
 */
public final class GridItemsContent implements kotlin.jvm.functions.Function2 {

    public final StaggeredGridLayoutState state;
    public final LazyItemsFactory provider;
    public final Modifier2 modifier;
    public final PaddingValues layoutDirection;

    public final OverscrollEffect overscroll;
    public final boolean reverseLayout;
    public final FlingBehavior contentPadding;
    public final float spacing;
    public final float crossAxisSpacing;
    public final kotlin.jvm.functions.Function1 onMeasure;
    public final int changedBits;

    public final int lineCount;

    /**
     * Each argument is stored as given into the final field of the same position, so invoke always
     * forwards the references held at construction.
     */
    public GridItemsContent(StaggeredGridLayoutState state, LazyItemsFactory provider, Modifier2 modifier, PaddingValues layoutDirection, OverscrollEffect overscroll, boolean reverseLayout, FlingBehavior contentPadding, float spacing, float crossAxisSpacing, kotlin.jvm.functions.Function1 onMeasure, int changedBits, int lineCount) {
        Orientation orientation = Orientation.Vertical;

        this.state = state;
        this.provider = provider;
        this.modifier = modifier;
        this.layoutDirection = layoutDirection;
        this.overscroll = overscroll;

        this.reverseLayout = reverseLayout;
        this.contentPadding = contentPadding;
        this.spacing = spacing;
        this.crossAxisSpacing = crossAxisSpacing;
        this.onMeasure = onMeasure;
        this.changedBits = changedBits;
        this.lineCount = lineCount;
    }

    /**
     * The second argument is never read. The changed flags come only from the stored changedBits
     * and lineCount, not from the caller's value.
     */
    @Override
    public final Object invoke(Object o1, Object o2) {
        Orientation vertical = Orientation.Vertical;
        Composer composer = (Composer) o1;

        // changedBits gets its low bit set before updateChangedFlags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);

        // lineCount, despite its name, is passed as the second changed-flags word and goes through
        // updateChangedFlags unmodified.
        int lineFlags = RecomposeScopeImplKt.updateChangedFlags(lineCount);
        // The argument order mirrors the field order, which is why names and types disagree.
        // Reordering either side would compile unchanged wherever types match, such as the two
        // floats spacing and crossAxisSpacing, and would silently swap their values.
        GridItemsKt.GridItems(state, provider, modifier, layoutDirection, overscroll, reverseLayout, contentPadding, spacing, this.crossAxisSpacing, onMeasure, composer, changedFlags, lineFlags);

        Unit u = Unit.INSTANCE;
        return u;
    }
}

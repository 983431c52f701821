/*
 * Holds the arguments for one StaggeredGrid call and repeats that call on each invoke. The call
 * uses the supplied composer and changed flags built from a fixed constant with the low bit set;
 * the second invoke argument is not read.
 */
package staggeredgrid;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.compose.lambdas.FlingBehavior;

import app.ui.shared.Arrangement;
import app.ui.shared.PaddingValues;

import scroll.ui.OverscrollEffect;

import modifier.Modifier2;

import kotlin.Unit;

public final class StaggeredGridContent implements kotlin.jvm.functions.Function2 {

    public final GridCells.LaneProvider state;
    /**
     * Holds the constructor's modifier argument, which is passed as StaggeredGrid's second
     * argument.
     */
    public final Modifier2 contentPadding;

    /**
     * Holds the scroll state, which is passed third.
     */
    public final StaggeredGridLayoutState density;
    /**
     * Holds the constructor's contentPadding values.
     */
    public final PaddingValues spacing;
    /**
     * Holds contentPaddingVertical, which is passed on as a float.
     */
    public final float width;
    public final Arrangement.Horizontal arrangement;
    public final OverscrollEffect overscroll;

    public final boolean reverseLayout;

    public final FlingBehavior flingBehavior;
    /**
     * Holds the contentScope function.
     */
    public final kotlin.jvm.functions.Function1 onScroll;

    public StaggeredGridContent(GridCells.LaneProvider gridState, Modifier2 modifier, StaggeredGridLayoutState scrollState, PaddingValues contentPadding, float contentPaddingVertical, Arrangement.Horizontal verticalArrangement, OverscrollEffect overscrollEffect, boolean reverseLayout, FlingBehavior flingBehavior, kotlin.jvm.functions.Function1 contentScope, int bits) {
        this.state = gridState;
        this.contentPadding = modifier;
        this.density = scrollState;
        this.spacing = contentPadding;

        this.width = contentPaddingVertical;
        this.arrangement = verticalArrangement;
        this.overscroll = overscrollEffect;
        this.reverseLayout = reverseLayout;
        this.flingBehavior = flingBehavior;
        this.onScroll = contentScope;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;

        // Sets the lowest bit on a fixed constant; in Compose's changed flags, that bit forces the
        // call to run rather than skip.
        int i = RecomposeScopeImplKt.updateChangedFlags(1772544 | 1);
        StaggeredGridKt.StaggeredGrid(state, contentPadding, density, spacing, width, arrangement, overscroll, reverseLayout, flingBehavior, onScroll, composer, i);

        Unit u = Unit.INSTANCE;
        return u;

    }
}

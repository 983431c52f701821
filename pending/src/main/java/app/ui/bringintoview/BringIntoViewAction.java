/*
 * Computes, when called, the bounds a child should have after it is brought into view. It asks
 * BringIntoViewOwner for the target rectangle. It then moves that rectangle by the negated offset
 * that the owner's ScrollingState would scroll. When there is no target it returns null.
 */
package app.ui.bringintoview;

import app.geometry.RectF2;
import app.log.Logger2;

import geometry.PackedSize;

import kotlin.jvm.functions.Function0;

import scroll.ui.ScrollingState;

import ui.node.CoordinatesProvider;

import x2.c1_2;

public final class BringIntoViewAction implements Function0 {
    public final BringIntoViewOwner owner;
    public final c1_2 layoutCoordinates;
    public final CoordinatesProvider boundsRequest;

    public BringIntoViewAction(BringIntoViewOwner owner, c1_2 layoutCoordinates, CoordinatesProvider boundsRequest) {
        this.owner = owner;
        this.layoutCoordinates = layoutCoordinates;
        this.boundsRequest = boundsRequest;
    }

    @Override
    public final Object invoke() {
        RectF2 target = BringIntoViewOwner.computeTargetBounds(owner, layoutCoordinates, boundsRequest);
        if (target != null) {
            ScrollingState scrolling = owner.scrollingState;
            // A zero viewport means the parents have not been placed yet; this is reported, but
            // the computation goes on.
            if (PackedSize.isEqual(scrolling.viewportSize, 0L)) {
                Logger2.report("Expected BringIntoViewRequester to not be used before parents are placed.");
            }
            long requestedDistance = scrolling.computeScrollOffset(target, scrolling.viewportSize, 0L);
            // Flipping the sign bits negates both packed components of the offset
            return target.translate(requestedDistance ^ 0x8000000080000000L);
        }
        return null;
    }
}

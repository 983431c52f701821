/*
 * Consumes a scroll delta for the staggered grid by adding it to state.pendingScroll. Once more
 * than half a pixel is pending, it moves the layout by the rounded amount, either through an item
 * found from the current one or through the current item after cancelling any fling. Pending
 * scroll that is still left over is cleared and subtracted from the returned consumed amount.
 */
package staggeredgrid;

import androidx.compose.foundation.lazy.layout.s2_2;
import androidx.compose.runtime.m5_2;

import diagnostics.Logger2;

import layout.AnimationJob;

import math.MathKt;

public final class DragScrollHandler implements kotlin.jvm.functions.Function1 {

    public final StaggeredGridLayoutState state;

    public DragScrollHandler(StaggeredGridLayoutState scrollState) {
        this.state = scrollState;
    }

    @Override
    public final Object invoke(Object o1) {
        // The incoming delta is negated here and negated again on return, so callers see the
        // consumed amount in their own sign.
        float deltaPx = -((Float) o1).floatValue();

        StaggeredGridLayoutState state = this.state;
        m5_2 currentItem = state.currentItem;

        // Nothing is consumed when scrolling further in a blocked direction
        if (deltaPx < 0.0f && !state.canScrollBackward() || deltaPx > 0.0f && !state.canScrollForward()) {
            deltaPx = 0.0f;
        } else {
            float pendingScroll = state.pendingScroll;
            boolean isZero = Math.abs(pendingScroll) <= 0.5f;
            if (!isZero) {
                String message = "entered drag with non-zero pending scroll";
                Logger2.error(message);
            }

            state.pendingScroll = pendingScroll + deltaPx;
            float pendingScroll1 = state.pendingScroll;
            boolean hasOverscroll = Math.abs(pendingScroll1) > 0.5f;

            if (hasOverscroll) {
                // findItem searches with the rounded pending amount; for example, 12.6 becomes 13.
                int newDelta = MathKt.roundToInt(pendingScroll1);

                boolean reverseLayout = state.reverseLayout;
                boolean forward = !reverseLayout;

                MeasuredItem visibleItem = (MeasuredItem) currentItem.getValue();
                MeasuredItem scrollTarget = visibleItem.findItem(newDelta, forward);
                // When a pendingItem exists, it must also yield an item for the same delta;
                // otherwise scrollTarget is dropped and the fallback branch runs.
                if (scrollTarget != null && state.pendingItem != null) {
                    MeasuredItem pending = state.pendingItem.findItem(newDelta, true);
                    if (pending != null) {
                        state.pendingItem = pending;
                    } else {
                        scrollTarget = null;
                    }
                }

                if (scrollTarget != null) {
                    state.applyItem((MeasuredItem) scrollTarget, state.reverseLayout, true);
                    s2_2.b(state.measureResultState);

                    // The remainder is the accumulated amount minus whatever pendingScroll holds
                    // after applyItem and s2_2.b have run.
                    float remainder = pendingScroll1 - state.pendingScroll;
                    state.applyScrollDelta((float) remainder, (MeasuredItem) scrollTarget);
                } else {
                    AnimationJob activeFling = state.flingJob;
                    if (activeFling != null) {
                        activeFling.cancel();
                    }

                    float remainder = pendingScroll1 - state.pendingScroll;
                    MeasuredItem visibleItem1 = (MeasuredItem) currentItem.getValue();
                    state.applyScrollDelta((float) remainder, visibleItem1);
                }
            }
            if (!(Math.abs(state.pendingScroll) <= 0.5f)) {
                // Unapplied scroll is given back. For example, an incoming 10 gives deltaPx -10;
                // with -3 still pending, deltaPx becomes -7, so 7 is reported consumed.
                deltaPx -= state.pendingScroll;
                state.pendingScroll = 0.0f;
            }
        }

        return Float.valueOf(-deltaPx);
    }
}

/*
 * Works on the scrolling state. It resumes queued requests whose rectangles pass the state's e2
 * check, clears the state's F flag when its own rectangle passes the same check, then recomputes
 * the offset for the scroll source. The result is stored in the fling state, where other code
 * reads e.
 */
package scroll.ui;

import scroll.ui.c_2;
import scroll.ui.d_2;
import scroll.ui.h_2;
import scroll.ui.v3_2;

import java.util.NoSuchElementException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PendingFlingDrain implements Function0 {
    public final v3_2 $offsetState;
    public final d_2 $scrollSource;
    public final h_2 state;

    public PendingFlingDrain(h_2 scrollingState, v3_2 flingState, d_2 scrollSource) {
        this.state = scrollingState;
        this.$offsetState = flingState;
        this.$scrollSource = scrollSource;
    }

    @Override
    public final Object invoke() {
        h_2 scrollingState = this.state;
        c_2 actions = scrollingState.E;
        int i;
        // resume requests from the end until one is still pending
        while (true) {
            k1.c_2 mutableVector = actions.a;
            int size = mutableVector.c;
            i = 1;
            // An empty queue ends the loop, leaving i at 1 for the F check below.
            if (size == 0) {
                break;
            }
            if (size == 0) {
                throw new NoSuchElementException("MutableVector is empty.");
            }
            size--;
            // Reads the last entry without removing it and asks its provider for a rectangle.
            d2.e_2 rect = (d2.e_2) ((h_2.a_2) mutableVector.a[size]).a.invoke();
            // Stops at a null rectangle or at one for which e2 returns false. Only entries passing
            // e2 are removed and resumed, so the rest stay queued for a later call.
            if (rect == null ? false : !h_2.e2(scrollingState, rect, 0L, 0L, 3)) {
                break;
            }
            // Removes the last entry and resumes its continuation with Unit, so the caller waiting
            // on that request continues.
            k1.c_2 mutableVector2 = actions.a;
            ((h_2.a_2) mutableVector2.n(mutableVector2.c - 1)).b.resumeWith(Unit.INSTANCE);
        }
        if (scrollingState.F) {
            d2.e_2 rect = (d2.e_2) scrollingState.D.invoke();
            // i is 1 here, so F is cleared only when the rectangle is non-null and e2 returns
            // true.
            if ((rect == null || !h_2.e2(scrollingState, rect, 0L, 0L, 3) ? 0 : i) != 0) {
                scrollingState.F = false;
            }
        }
        // The computed value replaces e in the fling state rather than adding to it.
        float computeOffset = h_2.d2(scrollingState, this.$scrollSource, 0L);
        this.$offsetState.e = computeOffset;
        return Unit.INSTANCE;
    }
}

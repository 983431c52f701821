/*
 * Joins several child timelines into a single timeline and maps each combined window or period
 * index to one child and an index local to that child. Each method casts this to w1_2, which
 * supplies the lookup data: h holds each child's first window index, g holds each child's first
 * period index, i holds the children, j holds the child uids, and k maps a child uid to its index.
 * Navigation skips empty children (those whose p() is true) and moves through the children either
 * in order or by the shuffle order. Uids are made unique by pairing the child uid with the child's
 * own uid.
 */
package app.misc;

import android.util.Pair;

import java.util.Objects;

import app.misc.w1_2;

/**
 * Abstract base class for the playlist timeline.
 */
public abstract class PlaylistTimeline extends w6.z_2 {

    public static final int ZERO_INDEX = 0;

    /**
     * Taken once from shuffleOrder.getLength() in the constructor; the in-order stepping uses it
     * as the number of children.
     */
    public final int childCount;
    public final k7.u0_2 shuffleOrder;

    /**
     * Creates a new playlist timeline for a shuffle order.
     *
     * @param shuffleOrder The shuffle order.
     */
    public PlaylistTimeline(k7.u0_2 shuffleOrder) {
        this.shuffleOrder = shuffleOrder;
        this.childCount = shuffleOrder.getLength();
    }

    /**
     * Returns the combined index of the last window. It starts at the last child (shuffleOrder.d()
     * when shuffling), steps backward past empty children, and then adds that child's h offset to
     * the child's own last window. Example: children with 2, 0 and 3 windows give h = {0, 2, 2};
     * without shuffling, child 2 is not empty, so the result is 2 + 2 = 4.
     */
    @Override
    public final int c(boolean shuffleModeEnabled) {
        // With no children there is no window to return, and indexing i would fail.
        if (childCount == 0) {
            return -1;
        }
        final w1_2 playlist = (w1_2) this;
        int lastChildIndex = shuffleModeEnabled ? shuffleOrder.d() : childCount - 1;
        // The backward step is shuffleOrder.b when shuffling; otherwise it is the index minus one,
        // giving -1 once child 0 has been passed.
        while (playlist.i[lastChildIndex].p()) {
            lastChildIndex =
                    shuffleModeEnabled ? shuffleOrder.b(lastChildIndex) : lastChildIndex > 0 ? lastChildIndex - 1
                            : -1;
            if (lastChildIndex == -1) {
                return -1;
            }
        }
        return playlist.h[lastChildIndex]
                + playlist.i[lastChildIndex].c(shuffleModeEnabled);
    }

    /**
     * Works like c in the other direction: it starts at the first child (shuffleOrder.f() when
     * shuffling) and moves forward with getNextWindowIndex past empty children.
     */
    @Override
    public final int a(boolean shuffleModeEnabled) {
        if (childCount == 0) {
            return -1;
        }
        final w1_2 playlist = (w1_2) this;
        int firstChildIndex = shuffleModeEnabled ? shuffleOrder.f() : ZERO_INDEX;
        while (playlist.i[firstChildIndex].p()) {
            firstChildIndex = getNextWindowIndex(firstChildIndex, shuffleModeEnabled);
            if (firstChildIndex == -1) {
                return -1;
            }
        }
        return playlist.h[firstChildIndex]
                + playlist.i[firstChildIndex].a(shuffleModeEnabled);
    }

    /**
     * Only a Pair of (child uid, period uid inside that child) can match. Any other object, an
     * unknown child uid, or a period the child does not know gives -1. Otherwise the result is
     * g[child] plus the child's local period index.
     */
    @Override
    public final int b(Object uid) {
        if (uid instanceof Pair) {
            Pair childUidAndPeriodUid = (Pair) uid;
            Object childUid = childUidAndPeriodUid.first;
            Object periodUidInChild = childUidAndPeriodUid.second;
            final w1_2 playlist = (w1_2) this;
            Integer childIndexValue = playlist.k.get(childUid);
            int childIndex = childIndexValue == null ? -1 : childIndexValue;
            if (childIndex != -1) {
                int periodIndexInChild = playlist.i[childIndex].b(periodUidInChild);
                if (periodIndexInChild != -1) {
                    return playlist.g[childIndex] + periodIndexInChild;
                }
            }
        }
        return -1;
    }

    /**
     * First asks the child that holds windowIndex for its next window. Repeat mode 2 is passed to
     * the child as 0, so the child never wraps on its own. If the child has no next window, the
     * result is the first window of the next non-empty child. Only if no such child exists, and
     * repeatMode is 2, does it wrap to the overall first window.
     */
    @Override
    public final int e(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        final w1_2 playlist = (w1_2) this;
        // Find next window within current child.
        int childIndex = z6.k0_2.c(playlist.h, windowIndex + 1, false, false);
        int firstWindowIndexInChild = playlist.h[childIndex];
        int nextWindowIndexInChild =
                playlist.i[childIndex]
                        .e(
                                windowIndex - firstWindowIndexInChild,
                                repeatMode != 2 ? repeatMode : 0,
                                shuffleModeEnabled);
        if (nextWindowIndexInChild != -1) {
            return firstWindowIndexInChild + nextWindowIndexInChild;
        }
        // Return first window of next non-empty child.
        int nextChildIndex = childIndex;
        // The do-while always moves at least one child past the current one before it tests
        // whether a child is empty.
        do {
            nextChildIndex = getNextWindowIndex(nextChildIndex, shuffleModeEnabled);
        } while (nextChildIndex != -1 && playlist.i[nextChildIndex].p());
        if (nextChildIndex != -1) {
            return playlist.h[nextChildIndex]
                    + playlist.i[nextChildIndex].a(shuffleModeEnabled);
        }
        // Return first window of first non-empty child.
        if (repeatMode == 2) {
            return a(shuffleModeEnabled);
        }
        // No next window.
        return -1;
    }

    /**
     * Works like e backward: the child's previous window comes first, then the last window of the
     * previous non-empty child, then a wrap to the overall last window, but only for repeat mode
     * 2.
     */
    @Override
    public final int k(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        final w1_2 playlist = (w1_2) this;
        // Find previous window within current child.
        int childIndex = z6.k0_2.c(playlist.h, windowIndex + 1, false, false);
        int firstWindowIndexInChild = playlist.h[childIndex];
        int previousWindowIndexInChild =
                playlist.i[childIndex]
                        .k(
                                windowIndex - firstWindowIndexInChild,
                                repeatMode != 2 ? repeatMode : 0,
                                shuffleModeEnabled);
        if (previousWindowIndexInChild != -1) {
            return firstWindowIndexInChild + previousWindowIndexInChild;
        }
        // Return last window of previous non-empty child.
        int previousChildIndex = childIndex;
        do {
            previousChildIndex =
                    shuffleModeEnabled
                            ? shuffleOrder.b(previousChildIndex)
                            : previousChildIndex > 0 ? previousChildIndex - 1 : -1;
        } while (previousChildIndex != -1 && playlist.i[previousChildIndex].p());
        if (previousChildIndex != -1) {
            return playlist.h[previousChildIndex]
                    + playlist.i[previousChildIndex].c(shuffleModeEnabled);
        }
        // Return last window of last non-empty child.
        if (repeatMode == 2) {
            return c(shuffleModeEnabled);
        }
        // No previous window.
        return -1;
    }

    /**
     * Fills period from the child that owns periodIndex, then shifts the period's window index c
     * by that child's first window offset. When setIds is true, it replaces uid b with a Pair of
     * (child uid, child period uid), the same form that b(Object) accepts.
     */
    @Override
    public final w6.z_2.b_2 f(
            int periodIndex, w6.z_2.b_2 period, boolean setIds) {
        final w1_2 playlist = (w1_2) this;
        int childIndex = z6.k0_2.c(playlist.g, periodIndex + 1, false, false);
        int firstWindowIndexInChild = playlist.h[childIndex];
        int firstPeriodIndexInChild = playlist.g[childIndex];
        playlist.i[childIndex]
                .f(periodIndex - firstPeriodIndexInChild, period, setIds);
        period.c += firstWindowIndexInChild;
        if (setIds) {
            Object periodUid = playlist.j[childIndex];
            // When setIds is true the child must have set b; a null value makes requireNonNull
            // throw.
            period.b =
                    Pair.create(periodUid, Objects.requireNonNull(period.b));
        }
        return period;
    }

    /**
     * periodUid must be a Pair created by this timeline. Another type throws ClassCastException,
     * and an unknown child uid leaves childIndex at -1, so the array access below throws.
     */
    @Override
    public final w6.z_2.b_2 g(
            Object periodUid, w6.z_2.b_2 period) {
        Pair<Object, Object> childUidAndPeriodUid = (Pair<Object, Object>) periodUid;
        Object childUid = childUidAndPeriodUid.first;
        Object periodUidInChild = childUidAndPeriodUid.second;
        final w1_2 playlist = (w1_2) this;
        Integer childIndexValue = playlist.k.get(childUid);
        int childIndex = childIndexValue == null ? -1 : childIndexValue;
        int firstWindowIndexInChild = playlist.h[childIndex];
        playlist.i[childIndex].g(periodUidInChild, period);
        period.c += firstWindowIndexInChild;
        // The combined Pair uid is stored on the period, replacing the child's own uid.
        period.b = periodUid;
        return period;
    }

    /**
     * Returns a uid in the same Pair(child uid, child period uid) form that b(Object) and g
     * accept.
     */
    @Override
    public final Object l(int periodIndex) {
        final w1_2 playlist = (w1_2) this;
        int childIndex = z6.k0_2.c(playlist.g, periodIndex + 1, false, false);
        int firstPeriodIndexInChild = playlist.g[childIndex];
        Object periodUidInChild = playlist.i[childIndex].l(periodIndex - firstPeriodIndexInChild);
        return Pair.create(playlist.j[childIndex], periodUidInChild);
    }

    /**
     * The window uid becomes Pair(child uid, child window uid), or just the child uid when the
     * child left the c_2.p value. The window's period indices m and n are shifted by g[child].
     */
    @Override
    public final w6.z_2.c_2 m(
            int windowIndex, w6.z_2.c_2 window, long defaultPositionProjectionUs) {
        final w1_2 playlist = (w1_2) this;
        int childIndex = z6.k0_2.c(playlist.h, windowIndex + 1, false, false);
        int firstWindowIndexInChild = playlist.h[childIndex];
        int firstPeriodIndexInChild = playlist.g[childIndex];
        playlist.i[childIndex]
                .m(
                        windowIndex - firstWindowIndexInChild,
                        window,
                        defaultPositionProjectionUs);
        Object childUid = playlist.j[childIndex];
        window.a =
                !w6.z_2.c_2.p.equals(window.a) ? Pair.create(childUid, window.a)
                        : childUid;
        window.m += firstPeriodIndexInChild;
        window.n += firstPeriodIndexInChild;
        return window;
    }

    /**
     * Steps to the next child index: shuffleOrder.c when shuffling; otherwise +1 up to childCount
     * - 1, after which it returns -1.
     */
    public final int getNextWindowIndex(int windowIndex, boolean shuffleModeEnabled) {
        return shuffleModeEnabled
                ? shuffleOrder.c(windowIndex)
                : windowIndex < childCount - 1 ? windowIndex + 1 : -1;
    }
}

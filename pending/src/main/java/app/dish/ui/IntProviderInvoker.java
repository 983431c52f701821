/*
 * Wraps a scrollable state as a no-argument function that reports an index, boxed as an Integer:
 * the first visible item of a list for kind 0, and the visible page of a pager for every other
 * kind.
 */
package app.dish.ui;

import kotlin.jvm.functions.Function0;
import pager.PagerState;
import scroll.ScrollableState;
import ui.lazy.list.LazyListState;

/**
 * Reads an int index from a list state or a pager state.
 */
public final class IntProviderInvoker implements Function0 {
    public final int kind;
    public final ScrollableState source;

    public IntProviderInvoker(ScrollableState source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object invoke() {
        int h;
        // The source must match kind: kind 0 needs a LazyListState and any other kind a
        // PagerState, or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                h = ((LazyListState) source).firstVisibleIndex();
                break;
            default:
                h = ((PagerState) source).visiblePage();
                break;
        }
        return Integer.valueOf(h);
    }
}

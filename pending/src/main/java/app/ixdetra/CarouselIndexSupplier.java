/*
 * Turns the pager's current page into an index within items by taking it modulo the list size; for
 * example page 7 with 3 items gives 1.
 */
package app.ixdetra;

import java.util.List;

import pager.DefaultPagerState;
import pager.PagerState;

import kotlin.jvm.functions.Function0;

/**
 * Invokes a supplier yielding an index.
 */
public final class CarouselIndexSupplier implements Function0 {
    public final PagerState scrollState;
    public final List items;
    public CarouselIndexSupplier(DefaultPagerState scrollState, List items) {
        this.scrollState = scrollState;
        this.items = items;
    }

    @Override
    public Object invoke() {
        // items must not be empty, because a size of 0 makes the modulo throw ArithmeticException.
        return Integer.valueOf(scrollState.currentPage() % items.size());
    }
}

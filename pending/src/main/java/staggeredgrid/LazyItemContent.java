/*
 * Composes one lazy item. When the Composer lets the group run, it finds the interval holding the
 * index in the provider's item list, converts the index to a position inside that interval and
 * invokes that interval's content lambda. Otherwise it skips to the group end.
 */
package staggeredgrid;

import androidx.compose.foundation.lazy.layout.h_2;
import androidx.compose.foundation.lazy.layout.p2_2;

import androidx.compose.runtime.Composer;

import composable.ComposableLambda;

import kotlin.Unit;

/**
 * The stored index counts across all intervals, not within a single one.
 */
public final class LazyItemContent implements kotlin.jvm.functions.Function2 {

    public final ItemsProvider state;

    public final int index;

    public LazyItemContent(ItemsProvider provider, int index) {
        this.state = provider;
        this.index = index;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        int i = (Integer) o2;

        // Example: a changed value of 2 passes 0 and false to t, and an odd value passes 1 and
        // true.
        boolean shouldCompose = composer.t(i & 1, (i & 3) != 2);
        if (shouldCompose) {

            p2_2<IntervalContent> itemList = state.provider.items;
            int index = this.index;

            // localIndex is index minus interval.a. For example, index 12 with a = 10 passes 2 to
            // the content lambda.
            h_2 interval = itemList.b(index);
            int localIndex = index - interval.a;

            ComposableLambda content = ((IntervalContent) interval.c).content;

            Integer tracker = localIndex;
            Integer composerMarker = 6;

            // The content gets ObserverRegistry.INSTANCE, the local index and a fixed changed
            // value of 6.
            content.invoke(ObserverRegistry.INSTANCE, tracker, composer, composerMarker);

        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}

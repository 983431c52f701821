/*
 * Replays a RestaurantListKt.CarouselViewedTracker call with a LazyListState, an index, a
 * CarouselItem and a two-argument slot captured at construction. It passes the Composer it is
 * invoked with and changed-flags derived from the stored flags. Apart from the Composer, invoke
 * needs only a non-null Integer, whose value it ignores.
 */
package app.restaurants.list;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import com.alvora.tbapp.features.restaurants.list.models.CarouselItem;

public final class CarouselRowComposable implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.foundation.lazy.LazyListState scrollState;
    public final int index;
    public final CarouselItem item;
    public final kotlin.jvm.functions.Function2 slot;
    /**
     * Changed-flags of the original call, stored unmodified; invoke derives the passed value from
     * them.
     */
    public final int flags;

    public CarouselRowComposable(androidx.compose.foundation.lazy.LazyListState scrollState, int index, CarouselItem item, kotlin.jvm.functions.Function2 slot, int flags) {
        this.scrollState = scrollState;
        this.index = index;
        this.item = item;
        this.slot = slot;
        this.flags = flags;
    }

    /**
     * Forwards the stored values to CarouselItemLaunchEffect; here slot is a kotlin.jvm.functions.Function2. i must be a
     * non-null Integer, and flags 2 becomes 3.
     */
    @Override
    public final Object invoke(Object composer, Object i) {
        ((Integer) i).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // Arguments reach CarouselViewedTracker in the order scrollState, index, item, slot,
        // followed by the composer and the adjusted flags.
        RestaurantListKt.CarouselViewedTracker(this.scrollState, this.index, this.item, this.slot, (Composer) composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Replays a RestaurantListKt.CarouselScrollTracker call with a LazyListState, a CarouselItem, its
 * index and a three-argument slot captured at construction. invoke receives the Composer and a
 * non-null Integer. It sets bit 0 of the stored flags, passes them through updateChangedFlags and
 * forwards the stored values in that order.
 */
package app.restaurants.list;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import com.alvora.tbapp.features.restaurants.list.models.CarouselItem;

public final class CarouselSectionComposable implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.foundation.lazy.LazyListState scrollState;
    public final CarouselItem item;
    public final int index;
    public final kotlin.jvm.functions.Function3 slot;
    public final int flags;

    public CarouselSectionComposable(androidx.compose.foundation.lazy.LazyListState scrollState, CarouselItem item, int index, kotlin.jvm.functions.Function3 slot, int flags) {
        this.scrollState = scrollState;
        this.item = item;
        this.index = index;
        this.slot = slot;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        ((Integer) i).intValue();
        // Stored flags 0 arrive at updateChangedFlags as 1.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        RestaurantListKt.CarouselScrollTracker(this.scrollState, this.item, this.index, this.slot, (Composer) composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}

package app.restaurants.list;

import androidx.compose.runtime.r_2;

import androidx.compose.runtime.i3_2;

import com.alvora.tbapp.features.restaurants.list.models.CarouselItem;

public final class CarouselRowComposable implements ve0.p_2 {
    public final i0.s0_2 scrollState;
    public final int index;
    public final CarouselItem item;
    public final ve0.p_2 slot;
    public final int flags;

    public CarouselRowComposable(i0.s0_2 scrollState, int index, CarouselItem item, ve0.p_2 slot, int flags) {
        this.scrollState = scrollState;
        this.index = index;
        this.item = item;
        this.slot = slot;
        this.flags = flags;
    }

    /**
     * Forwards the stored values to CarouselItemLaunchEffect; here slot is a ve0.p_2. i must be a
     * non-null Integer, and flags 2 becomes 3.
     */
    @Override
    public final Object invoke(Object composer, Object i) {
        ((Integer) i).intValue();
        int changed = i3_2.b(this.flags | 1);
        RestaurantListKt.CarouselItemLaunchEffect(this.scrollState, this.index, this.item, this.slot, (r_2) composer, changed);
        return je0.h0_2.a;
    }
}

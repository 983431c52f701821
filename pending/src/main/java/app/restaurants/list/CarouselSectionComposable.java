package app.restaurants.list;

import androidx.compose.runtime.r_2;

import androidx.compose.runtime.i3_2;

import com.alvora.tbapp.features.restaurants.list.models.CarouselItem;

public final class CarouselSectionComposable implements ve0.p_2 {
    public final i0.s0_2 scrollState;
    public final CarouselItem item;
    public final int index;
    public final ve0.q_2 slot;
    public final int flags;

    public CarouselSectionComposable(i0.s0_2 scrollState, CarouselItem item, int index, ve0.q_2 slot, int flags) {
        this.scrollState = scrollState;
        this.item = item;
        this.index = index;
        this.slot = slot;
        this.flags = flags;
    }

    /**
     * Forwards the stored values to CarouselItemVisibilityEffect. i must be a non-null Integer,
     * and flags gets its lowest bit set, so 6 becomes 7.
     */
    @Override
    public final Object invoke(Object composer, Object i) {
        ((Integer) i).intValue();
        int changed = i3_2.b(this.flags | 1);
        RestaurantListKt.CarouselItemVisibilityEffect(this.scrollState, this.item, this.index, this.slot, (r_2) composer, changed);
        return je0.h0_2.a;
    }
}

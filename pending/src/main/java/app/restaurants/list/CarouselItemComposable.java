package app.restaurants.list;

import android.content.Context;

import androidx.compose.runtime.r_2;

import androidx.compose.runtime.i3_2;

import com.alvora.tbapp.features.restaurants.list.models.CarouselItem;

import app.restaurantlist.ui.RestaurantListUiState;

/**
 * Replays one CarouselItemRow call with the values given at construction. The call passes them in
 * the constructor's order, so both lists must change together.
 */
public final class CarouselItemComposable implements ve0.p_2 {
    public final boolean enabled;
    public final ve0.p_2 footer;
    public final ve0.q_2 itemSlot;
    public final i0.s0_2 scrollState;
    public final Context context;
    public final CarouselItem item;
    public final int index;
    public final RestaurantListUiState group;
    public final ve0.t_2 onTap;
    public final ve0.p_2 header;
    public final int flags;

    public CarouselItemComposable(CarouselItem item, int index, RestaurantListUiState group, i0.s0_2 scrollState, Context context, ve0.t_2 onTap, ve0.p_2 header, boolean enabled, ve0.p_2 footer, ve0.q_2 itemSlot, int flags) {
        this.item = item;
        this.index = index;
        this.group = group;
        this.scrollState = scrollState;
        this.context = context;
        this.onTap = onTap;
        this.header = header;
        this.enabled = enabled;
        this.footer = footer;
        this.itemSlot = itemSlot;
        this.flags = flags;
    }

    /**
     * i must be a non-null Integer, or the cast throws. flags always has its lowest bit set: 0
     * becomes 1.
     */
    @Override
    public final Object invoke(Object composer, Object i) {
        ((Integer) i).intValue();
        int changed = i3_2.b(this.flags | 1);
        RestaurantListKt.CarouselItemRow(this.item, this.index, this.group, this.scrollState, this.context, this.onTap, this.header, this.enabled, this.footer, this.itemSlot, (r_2) composer, changed);
        return je0.h0_2.a;
    }
}

package app.restaurants.list;

import android.content.Context;

import androidx.compose.runtime.r_2;

import androidx.compose.runtime.i3_2;

import com.alvora.tbapp.features.restaurants.list.models.UIRestaurant;

import app.restaurantlist.ui.RestaurantListUiState;

/**
 * Holds the arguments of one RestaurantListItem call and replays them, in constructor order, each
 * time it is invoked. Adding or reordering a parameter means changing both places.
 */
public final class RestaurantItemComposable implements ve0.p_2 {
    public final boolean enabled;
    public final ve0.p_2 footer;
    public final ve0.q_2 contentSlot;
    public final i0.s0_2 scrollState;
    public final Context context;
    public final ve0.l_2 onClick;
    public final ve0.t_2 header;
    public final UIRestaurant restaurant;
    public final int index;
    public final RestaurantListUiState group;
    public final ve0.p_2 detailsSlot;
    public final int flags;

    public RestaurantItemComposable(UIRestaurant restaurant, int index, RestaurantListUiState group, i0.s0_2 scrollState, Context context, ve0.l_2 onClick, ve0.t_2 header, ve0.p_2 footer, boolean enabled, ve0.p_2 detailsSlot, ve0.q_2 contentSlot, int flags) {
        this.restaurant = restaurant;
        this.index = index;
        this.group = group;
        this.scrollState = scrollState;
        this.context = context;
        this.onClick = onClick;
        this.header = header;
        this.footer = footer;
        this.enabled = enabled;
        this.detailsSlot = detailsSlot;
        this.contentSlot = contentSlot;
        this.flags = flags;
    }

    /**
     * i must be a non-null Integer. flags always gets its lowest bit set: 2 becomes 3, and 3 stays
     * 3.
     */
    @Override
    public final Object invoke(Object composer, Object i) {
        ((Integer) i).getClass();
        int changed = i3_2.b(this.flags | 1);
        RestaurantListKt.RestaurantListItem(this.restaurant, this.index, this.group, this.scrollState, this.context, this.onClick, this.header, this.footer, this.enabled, this.detailsSlot, this.contentSlot, (r_2) composer, changed);
        return je0.h0_2.a;
    }
}

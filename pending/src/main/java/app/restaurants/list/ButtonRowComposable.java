package app.restaurants.list;

import androidx.compose.runtime.r_2;

import androidx.compose.runtime.i3_2;

import app.restaurantlist.ui.RestaurantListUiState;

/**
 * Replays one RestaurantsPage call in constructor order. onAdd, onRemove and onClear share a type,
 * so swapping them still compiles.
 */
public final class ButtonRowComposable implements ve0.p_2 {
    public final RestaurantListUiState group;
    public final ve0.a_2 onAdd;
    public final ve0.p_2 leading;
    public final ve0.p_2 trailing;
    public final ve0.l_2 onSelect;
    public final ve0.a_2 onRemove;
    public final ve0.a_2 onClear;
    public final int flags;

    public ButtonRowComposable(RestaurantListUiState group, ve0.a_2 onAdd, ve0.p_2 leading, ve0.p_2 trailing, ve0.l_2 onSelect, ve0.a_2 onRemove, ve0.a_2 onClear, int flags) {
        this.group = group;
        this.onAdd = onAdd;
        this.leading = leading;
        this.trailing = trailing;
        this.onSelect = onSelect;
        this.onRemove = onRemove;
        this.onClear = onClear;
        this.flags = flags;
    }

    /**
     * i must be a non-null Integer and composer an r_2. flags always has its lowest bit set.
     */
    @Override
    public final Object invoke(Object composer, Object i) {
        ((Integer) i).getClass();
        int changed = i3_2.b(this.flags | 1);
        RestaurantListKt.RestaurantsPage(this.group, this.onAdd, this.leading, this.trailing, this.onSelect, this.onRemove, this.onClear, (r_2) composer, changed);
        return je0.h0_2.a;
    }
}

package app.restaurants.list;

import androidx.compose.runtime.r_2;

import androidx.compose.runtime.i3_2;

import app.restaurantlist.ui.RestaurantListUiState;

/**
 * Replays one RestaurantListContent call. The stored values are passed in constructor order, so
 * the field list and the call must change together.
 */
public final class FilterBarComposable implements ve0.p_2 {
    public final boolean isActive;
    public final ve0.p_2 placeholderSlot;
    public final ve0.q_2 itemSlot;
    public final e1.t_2 listState;
    public final i0.s0_2 scrollState;
    public final w3.c_2 textStyle;
    public final float elevation;
    public final RestaurantListUiState group;
    public final String title;
    public final ve0.l_2 onTextChange;
    public final ve0.a_2 onFocus;
    public final ve0.a_2 onClear;
    public final ve0.a_2 onSearch;
    public final ve0.l_2 onTrailing;
    public final ve0.t_2 leadingSlot;
    public final ve0.p_2 trailingSlot;
    public final ve0.p_2 bodySlot;
    public final ve0.l_2 onSelect;
    public final ve0.a_2 onHide;
    public final int flags;
    public final int flags2;

    public FilterBarComposable(RestaurantListUiState group, String title, e1.t_2 listState, i0.s0_2 scrollState, w3.c_2 textStyle, float elevation, ve0.l_2 onTextChange, ve0.a_2 onFocus, ve0.a_2 onClear, ve0.a_2 onSearch, ve0.l_2 onTrailing, ve0.t_2 leadingSlot, ve0.p_2 trailingSlot, ve0.p_2 bodySlot, ve0.l_2 onSelect, ve0.a_2 onHide, boolean isActive, ve0.p_2 placeholderSlot, ve0.q_2 itemSlot, int flags, int flags2) {
        this.group = group;
        this.title = title;
        this.listState = listState;
        this.scrollState = scrollState;
        this.textStyle = textStyle;
        this.elevation = elevation;
        this.onTextChange = onTextChange;
        this.onFocus = onFocus;
        this.onClear = onClear;
        this.onSearch = onSearch;
        this.onTrailing = onTrailing;
        this.leadingSlot = leadingSlot;
        this.trailingSlot = trailingSlot;
        this.bodySlot = bodySlot;
        this.onSelect = onSelect;
        this.onHide = onHide;
        this.isActive = isActive;
        this.placeholderSlot = placeholderSlot;
        this.itemSlot = itemSlot;
        this.flags = flags;
        this.flags2 = flags2;
    }

    /**
     * i must be a non-null Integer and composer an r_2, or a cast throws.
     */
    @Override
    public final Object invoke(Object composer, Object i) {
        ((Integer) i).intValue();
        // Two flag words are passed. Only flags gets its lowest bit set, while flags2 goes through
        // as given: for flags 4 and flags2 4, i3_2.b receives 5 and 4.
        int changed = i3_2.b(this.flags | 1);
        int changed2 = i3_2.b(this.flags2);
        RestaurantListKt.RestaurantListContent(this.group, this.title, this.listState, this.scrollState, this.textStyle, this.elevation, this.onTextChange, this.onFocus, this.onClear, this.onSearch, this.onTrailing, this.leadingSlot, this.trailingSlot, this.bodySlot, this.onSelect, this.onHide, this.isActive, this.placeholderSlot, this.itemSlot, (r_2) composer, changed, changed2);
        return je0.h0_2.a;
    }
}

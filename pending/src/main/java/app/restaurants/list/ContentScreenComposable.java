package app.restaurants.list;

import androidx.compose.runtime.r_2;

import androidx.compose.runtime.i3_2;

import app.restaurantlist.ui.RestaurantListUiState;

/**
 * Keeps every argument so StickyHeaderSection is called again with the same values on each invoke.
 * The call passes them in the constructor's order, so both lists must change together.
 */
public final class ContentScreenComposable implements ve0.p_2 {
    public final boolean enabled;
    public final ve0.q_2 contentSlot;
    public final RestaurantListUiState restaurantGroup;
    public final e1.t_2 listState;
    public final ve0.p_2 overlaySlot;
    public final i0.s0_2 scrollState;
    public final float padding;
    public final ve0.l_2 onRestaurantClick;
    public final ve0.t_2 onItemAction;
    public final ve0.p_2 headerSlot;
    public final ve0.p_2 footerSlot;
    public final ve0.l_2 onScroll;

    public ContentScreenComposable(RestaurantListUiState restaurantGroup, e1.t_2 listState, i0.s0_2 scrollState, float padding, ve0.l_2 onRestaurantClick, ve0.t_2 onItemAction, ve0.p_2 headerSlot, ve0.p_2 footerSlot, ve0.l_2 onScroll, boolean enabled, ve0.p_2 overlaySlot, ve0.q_2 contentSlot, int changed) {
        this.restaurantGroup = restaurantGroup;
        this.listState = listState;
        this.scrollState = scrollState;
        this.padding = padding;
        this.onRestaurantClick = onRestaurantClick;
        this.onItemAction = onItemAction;
        this.headerSlot = headerSlot;
        this.footerSlot = footerSlot;
        this.onScroll = onScroll;
        this.enabled = enabled;
        this.overlaySlot = overlaySlot;
        this.contentSlot = contentSlot;
    }

    /**
     * i must be a non-null Integer and composer an r_2, or a cast throws before
     * StickyHeaderSection runs.
     */
    @Override
    public final Object invoke(Object composer, Object i) {
        ((Integer) i).getClass();
        int changed = i3_2.b(65);
        RestaurantListKt.StickyHeaderSection(this.restaurantGroup, this.listState, this.scrollState, this.padding, this.onRestaurantClick, this.onItemAction, this.headerSlot, this.footerSlot, this.onScroll, this.enabled, this.overlaySlot, this.contentSlot, (r_2) composer, changed);
        return je0.h0_2.a;
    }
}

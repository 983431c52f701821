package app.restaurants.list;

import androidx.compose.runtime.r_2;

import androidx.compose.runtime.i3_2;

import app.location.helper.LocationHelper;

import app.restaurantlist.ui.RestaurantListUiState;

/**
 * Captures all arguments of one RestaurantsScreenContent call and forwards them unchanged, in
 * constructor order, on every invoke. With 28 values plus composer and flags, a parameter added or
 * moved in that function must be added or moved here too, in both the fields and the call.
 * Otherwise values land in the wrong slot. Same-typed neighbours such as the ve0.a_2 callbacks
 * would still compile.
 */
public final class MainScreenComposable implements ve0.p_2 {
    public final RestaurantListUiState group;
    public final boolean showHeader;
    public final boolean showFooter;
    public final LocationHelper filters;
    public final ve0.l_2 onFilterChange;
    public final ve0.l_2 onSearch;
    public final ve0.a_2 onRefresh;
    public final ve0.l_2 onTabChange;
    public final ve0.t_2 onLoadMore;
    public final ve0.a_2 onHeaderTap;
    public final ve0.a_2 onDetailsTap;
    public final ve0.a_2 onCartTap;
    public final ve0.a_2 onMapTap;
    public final ve0.p_2 headerSlot;
    public final ve0.p_2 footerSlot;
    public final ve0.l_2 onBack;
    public final ve0.p_2 emptySlot;
    public final ve0.l_2 onSelect;
    public final ve0.a_2 onClearFilters;
    public final ve0.a_2 onRetry;
    public final ve0.p_2 listSlot;
    public final ve0.p_2 bottomSlot;
    public final ve0.l_2 onPageChange;
    public final ve0.a_2 onSortTap;
    public final ve0.a_2 onCloseTap;
    public final boolean isRefreshing;
    public final ve0.p_2 overlaySlot;
    public final ve0.q_2 itemSlot;
    public final int changedFlags;

    public MainScreenComposable(RestaurantListUiState group, boolean showHeader, boolean showFooter, LocationHelper filters, ve0.l_2 onFilterChange, ve0.l_2 onSearch, ve0.a_2 onRefresh, ve0.l_2 onTabChange, ve0.t_2 onLoadMore, ve0.a_2 onHeaderTap, ve0.a_2 onDetailsTap, ve0.a_2 onCartTap, ve0.a_2 onMapTap, ve0.p_2 headerSlot, ve0.p_2 footerSlot, ve0.l_2 onBack, ve0.p_2 emptySlot, ve0.l_2 onSelect, ve0.a_2 onClearFilters, ve0.a_2 onRetry, ve0.p_2 listSlot, ve0.p_2 bottomSlot, ve0.l_2 onPageChange, ve0.a_2 onSortTap, ve0.a_2 onCloseTap, boolean isRefreshing, ve0.p_2 overlaySlot, ve0.q_2 itemSlot, int changedFlags) {
        this.group = group;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.filters = filters;
        this.onFilterChange = onFilterChange;
        this.onSearch = onSearch;
        this.onRefresh = onRefresh;
        this.onTabChange = onTabChange;
        this.onLoadMore = onLoadMore;
        this.onHeaderTap = onHeaderTap;
        this.onDetailsTap = onDetailsTap;
        this.onCartTap = onCartTap;
        this.onMapTap = onMapTap;
        this.headerSlot = headerSlot;
        this.footerSlot = footerSlot;
        this.onBack = onBack;
        this.emptySlot = emptySlot;
        this.onSelect = onSelect;
        this.onClearFilters = onClearFilters;
        this.onRetry = onRetry;
        this.listSlot = listSlot;
        this.bottomSlot = bottomSlot;
        this.onPageChange = onPageChange;
        this.onSortTap = onSortTap;
        this.onCloseTap = onCloseTap;
        this.isRefreshing = isRefreshing;
        this.overlaySlot = overlaySlot;
        this.itemSlot = itemSlot;
        this.changedFlags = changedFlags;
    }

    /**
     * i must be a non-null Integer and composer an r_2. Only changedFlags is altered: its lowest
     * bit is always set, so 8 becomes 9.
     */
    @Override
    public final Object invoke(Object composer, Object i) {
        ((Integer) i).getClass();
        int changed = i3_2.b(this.changedFlags | 1);
        RestaurantListKt.RestaurantsScreenContent(this.group, this.showHeader, this.showFooter, this.filters, this.onFilterChange, this.onSearch, this.onRefresh, this.onTabChange, this.onLoadMore, this.onHeaderTap, this.onDetailsTap, this.onCartTap, this.onMapTap, this.headerSlot, this.footerSlot, this.onBack, this.emptySlot, this.onSelect, this.onClearFilters, this.onRetry, this.listSlot, this.bottomSlot, this.onPageChange, this.onSortTap, this.onCloseTap, this.isRefreshing, this.overlaySlot, this.itemSlot, (r_2) composer, changed);
        return je0.h0_2.a;
    }
}

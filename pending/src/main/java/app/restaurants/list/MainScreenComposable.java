/*
 * Wraps one call of RestaurantListKt.RestaurantsScreenContent as a two-argument function. The
 * constructor stores every argument in a final field, and invoke adds the Composer it receives and
 * an adjusted flag word, then returns kotlin.Unit.INSTANCE. Nothing is reassigned after
 * construction, so every invoke passes the same values and references. Only the Composer, and
 * through updateChangedFlags the flag word, can differ from one call to the next.
 */
package app.restaurants.list;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.location.helper.LocationHelper;

import app.restaurantlist.ui.RestaurantListUiState;

/**
 * Captures all arguments of one RestaurantsScreenContent call and forwards them unchanged, in
 * constructor order, on every invoke. With 28 values plus composer and flags, a parameter added or
 * moved in that function must be added or moved here too, in both the fields and the call.
 * Otherwise values land in the wrong slot. Same-typed neighbours such as the kotlin.jvm.functions.Function0 callbacks
 * would still compile.
 */
public final class MainScreenComposable implements kotlin.jvm.functions.Function2 {
    public final RestaurantListUiState group;
    /**
     * showHeader, showFooter and isRefreshing are the three boolean values, so two of them swapped
     * in the constructor or the call would go unnoticed by the compiler.
     */
    public final boolean showHeader;
    public final boolean showFooter;
    public final LocationHelper filters;
    /**
     * Of the 28 values, six are Function1, nine are Function0 and six are Function2, so most
     * positions have several same-typed candidates.
     */
    public final kotlin.jvm.functions.Function1 onFilterChange;
    public final kotlin.jvm.functions.Function1 onSearch;
    public final kotlin.jvm.functions.Function0 onRefresh;
    public final kotlin.jvm.functions.Function1 onTabChange;
    public final kotlin.jvm.functions.Function6 onLoadMore;
    /**
     * onHeaderTap, onDetailsTap, onCartTap and onMapTap are four Function0 values in a row, the
     * longest run of one type in the list.
     */
    public final kotlin.jvm.functions.Function0 onHeaderTap;
    public final kotlin.jvm.functions.Function0 onDetailsTap;
    public final kotlin.jvm.functions.Function0 onCartTap;
    public final kotlin.jvm.functions.Function0 onMapTap;
    /**
     * The Function2 slots headerSlot, footerSlot, emptySlot, listSlot, bottomSlot and overlaySlot
     * are spread through the list, and the call takes them by position, not by name.
     */
    public final kotlin.jvm.functions.Function2 headerSlot;
    public final kotlin.jvm.functions.Function2 footerSlot;
    public final kotlin.jvm.functions.Function1 onBack;
    public final kotlin.jvm.functions.Function2 emptySlot;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final kotlin.jvm.functions.Function0 onClearFilters;
    public final kotlin.jvm.functions.Function0 onRetry;
    public final kotlin.jvm.functions.Function2 listSlot;
    public final kotlin.jvm.functions.Function2 bottomSlot;
    public final kotlin.jvm.functions.Function1 onPageChange;
    public final kotlin.jvm.functions.Function0 onSortTap;
    public final kotlin.jvm.functions.Function0 onCloseTap;
    public final boolean isRefreshing;
    public final kotlin.jvm.functions.Function2 overlaySlot;
    public final kotlin.jvm.functions.Function3 itemSlot;
    /**
     * One flag word is stored here, while FilterBarComposable stores two for its nineteen values.
     */
    public final int changedFlags;

    /**
     * Constructor order, field declaration order and call order are identical in this class, so
     * the three lists can be checked against each other line by line.
     */
    public MainScreenComposable(RestaurantListUiState group, boolean showHeader, boolean showFooter, LocationHelper filters, kotlin.jvm.functions.Function1 onFilterChange, kotlin.jvm.functions.Function1 onSearch, kotlin.jvm.functions.Function0 onRefresh, kotlin.jvm.functions.Function1 onTabChange, kotlin.jvm.functions.Function6 onLoadMore, kotlin.jvm.functions.Function0 onHeaderTap, kotlin.jvm.functions.Function0 onDetailsTap, kotlin.jvm.functions.Function0 onCartTap, kotlin.jvm.functions.Function0 onMapTap, kotlin.jvm.functions.Function2 headerSlot, kotlin.jvm.functions.Function2 footerSlot, kotlin.jvm.functions.Function1 onBack, kotlin.jvm.functions.Function2 emptySlot, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function0 onClearFilters, kotlin.jvm.functions.Function0 onRetry, kotlin.jvm.functions.Function2 listSlot, kotlin.jvm.functions.Function2 bottomSlot, kotlin.jvm.functions.Function1 onPageChange, kotlin.jvm.functions.Function0 onSortTap, kotlin.jvm.functions.Function0 onCloseTap, boolean isRefreshing, kotlin.jvm.functions.Function2 overlaySlot, kotlin.jvm.functions.Function3 itemSlot, int changedFlags) {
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
     * i must be a non-null Integer and composer an Composer. Only changedFlags is altered: its lowest
     * bit is always set, so 8 becomes 9.
     */
    @Override
    public final Object invoke(Object composer, Object i) {
        ((Integer) i).getClass();
        // The OR is applied to a local copy, so changedFlags keeps the constructor's value and
        // every invoke gives updateChangedFlags the same input.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The integer argument was only type-checked above. Its value is not passed on, and the
        // Composer is cast at this call.
        RestaurantListKt.RestaurantsScreenContent(this.group, this.showHeader, this.showFooter, this.filters, this.onFilterChange, this.onSearch, this.onRefresh, this.onTabChange, this.onLoadMore, this.onHeaderTap, this.onDetailsTap, this.onCartTap, this.onMapTap, this.headerSlot, this.footerSlot, this.onBack, this.emptySlot, this.onSelect, this.onClearFilters, this.onRetry, this.listSlot, this.bottomSlot, this.onPageChange, this.onSortTap, this.onCloseTap, this.isRefreshing, this.overlaySlot, this.itemSlot, (Composer) composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}

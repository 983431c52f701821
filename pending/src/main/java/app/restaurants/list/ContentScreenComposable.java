/*
 * Holds twelve values and a flag word, and each invoke hands them with the given Composer to
 * RestaurantListKt.StickyHeaderSection, then returns kotlin.Unit.INSTANCE. Every field is final
 * and set once in the constructor, so repeated invokes pass the same values and references. Only
 * the Composer and the flag word after updateChangedFlags come from the call itself.
 */
package app.restaurants.list;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.restaurantlist.ui.RestaurantListUiState;

/**
 * Keeps every argument so StickyHeaderSection is called again with the same values on each invoke.
 * The call passes them in the constructor's order, so both lists must change together.
 */
public final class ContentScreenComposable implements kotlin.jvm.functions.Function2 {
    /**
     * Declaration order is not the call order: enabled is declared first here but is the tenth
     * value in the constructor and in the call, so check the constructor, not this list, when
     * matching arguments.
     */
    public final boolean enabled;
    public final kotlin.jvm.functions.Function3 contentSlot;
    public final RestaurantListUiState restaurantGroup;
    public final e1.t_2 listState;
    public final kotlin.jvm.functions.Function2 overlaySlot;
    public final androidx.compose.foundation.lazy.LazyListState scrollState;
    public final float padding;
    public final kotlin.jvm.functions.Function1 onRestaurantClick;
    public final kotlin.jvm.functions.Function6 onItemAction;
    public final kotlin.jvm.functions.Function2 headerSlot;
    public final kotlin.jvm.functions.Function2 footerSlot;
    public final kotlin.jvm.functions.Function1 onScroll;
    /**
     * changed is the only private field and is read only in invoke.
     */
    private final int changed;

    public ContentScreenComposable(RestaurantListUiState restaurantGroup, e1.t_2 listState, androidx.compose.foundation.lazy.LazyListState scrollState, float padding, kotlin.jvm.functions.Function1 onRestaurantClick, kotlin.jvm.functions.Function6 onItemAction, kotlin.jvm.functions.Function2 headerSlot, kotlin.jvm.functions.Function2 footerSlot, kotlin.jvm.functions.Function1 onScroll, boolean enabled, kotlin.jvm.functions.Function2 overlaySlot, kotlin.jvm.functions.Function3 contentSlot, int changed) {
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
        this.changed = changed;
    }

    /**
     * i must be a non-null Integer and composer an Composer, or a cast throws before
     * StickyHeaderSection runs.
     */
    @Override
    public final Object invoke(Object composer, Object i) {
        ((Integer) i).getClass();
        // The OR works on a local copy, so the stored word never changes and every invoke computes
        // the same input: a stored 6 reaches updateChangedFlags as 7 each time.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // padding and enabled are primitives passed by value, while the callbacks and slots are
        // passed as the same references captured in the constructor.
        RestaurantListKt.StickyHeaderSection(this.restaurantGroup, this.listState, this.scrollState, this.padding, this.onRestaurantClick, this.onItemAction, this.headerSlot, this.footerSlot, this.onScroll, this.enabled, this.overlaySlot, this.contentSlot, (Composer) composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}

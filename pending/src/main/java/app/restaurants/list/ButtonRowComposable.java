/*
 * Replays a RestaurantListKt.RestaurantsPage call using the UI state, callbacks and slots captured
 * at construction. This makes it usable as a restart lambda for that composable. invoke receives
 * the Composer and an Integer and forwards every stored value in constructor order. It ends with
 * the composer and a changed value derived from the stored flags.
 */
package app.restaurants.list;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.restaurantlist.ui.RestaurantListUiState;

public final class ButtonRowComposable implements kotlin.jvm.functions.Function2 {
    public final RestaurantListUiState group;
    public final kotlin.jvm.functions.Function0 onAdd;
    public final kotlin.jvm.functions.Function2 leading;
    public final kotlin.jvm.functions.Function2 trailing;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final kotlin.jvm.functions.Function0 onRemove;
    public final kotlin.jvm.functions.Function0 onClear;
    /**
     * Changed-flags of the original call, stored unmodified; invoke derives the value it passes on
     * from these.
     */
    public final int flags;

    public ButtonRowComposable(RestaurantListUiState group, kotlin.jvm.functions.Function0 onAdd, kotlin.jvm.functions.Function2 leading, kotlin.jvm.functions.Function2 trailing, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function0 onRemove, kotlin.jvm.functions.Function0 onClear, int flags) {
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
     * i must be a non-null Integer and composer an Composer. flags always has its lowest bit set.
     */
    @Override
    public final Object invoke(Object composer, Object i) {
        ((Integer) i).getClass();
        // Bit 0 is set before updateChangedFlags, so stored flags 6 reach it as 7 and its result
        // becomes the changed argument of RestaurantsPage.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        RestaurantListKt.RestaurantsPage(this.group, this.onAdd, this.leading, this.trailing, this.onSelect, this.onRemove, this.onClear, (Composer) composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Captures nineteen values and two flag words, and on each invoke forwards them with the given
 * Composer to RestaurantListKt.RestaurantListContent, then returns kotlin.Unit.INSTANCE. Unlike
 * the other wrappers here, the call takes two flag words, and each goes through updateChangedFlags
 * separately. No field is reassigned after construction, so repeated invokes pass identical
 * arguments.
 */
package app.restaurants.list;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.restaurantlist.ui.RestaurantListUiState;

/**
 * Replays one RestaurantListContent call. The stored values are passed in constructor order, so
 * the field list and the call must change together.
 */
public final class FilterBarComposable implements kotlin.jvm.functions.Function2 {
    /**
     * isActive, placeholderSlot and itemSlot are declared first but are the last three captured
     * values in the constructor and the call, so declaration order cannot be used to check the
     * call.
     */
    public final boolean isActive;
    public final kotlin.jvm.functions.Function2 placeholderSlot;
    public final kotlin.jvm.functions.Function3 itemSlot;
    public final e1.t_2 listState;
    public final androidx.compose.foundation.lazy.LazyListState scrollState;
    public final androidx.compose.ui.unit.Density textStyle;
    public final float elevation;
    public final RestaurantListUiState group;
    public final String title;
    public final kotlin.jvm.functions.Function1 onTextChange;
    public final kotlin.jvm.functions.Function0 onFocus;
    public final kotlin.jvm.functions.Function0 onClear;
    public final kotlin.jvm.functions.Function0 onSearch;
    public final kotlin.jvm.functions.Function1 onTrailing;
    public final kotlin.jvm.functions.Function6 leadingSlot;
    public final kotlin.jvm.functions.Function2 trailingSlot;
    public final kotlin.jvm.functions.Function2 bodySlot;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final kotlin.jvm.functions.Function0 onHide;
    public final int flags;
    public final int flags2;

    /**
     * Parameter order here matches the argument order in invoke, not the field order above.
     */
    public FilterBarComposable(RestaurantListUiState group, String title, e1.t_2 listState, androidx.compose.foundation.lazy.LazyListState scrollState, androidx.compose.ui.unit.Density textStyle, float elevation, kotlin.jvm.functions.Function1 onTextChange, kotlin.jvm.functions.Function0 onFocus, kotlin.jvm.functions.Function0 onClear, kotlin.jvm.functions.Function0 onSearch, kotlin.jvm.functions.Function1 onTrailing, kotlin.jvm.functions.Function6 leadingSlot, kotlin.jvm.functions.Function2 trailingSlot, kotlin.jvm.functions.Function2 bodySlot, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function0 onHide, boolean isActive, kotlin.jvm.functions.Function2 placeholderSlot, kotlin.jvm.functions.Function3 itemSlot, int flags, int flags2) {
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
     * i must be a non-null Integer and composer an Composer, or a cast throws.
     */
    @Override
    public final Object invoke(Object composer, Object i) {
        ((Integer) i).intValue();
        // Two flag words are passed. Only flags gets its lowest bit set, while flags2 goes through
        // as given: for flags 4 and flags2 4, i3_2.b receives 5 and 4.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // Since flags2 gets no OR, a stored flags2 of 0 reaches updateChangedFlags as 0, while a
        // stored flags of 0 reaches it as 1.
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.flags2);
        // The four Function0 callbacks onFocus, onClear, onSearch and onHide share a type, as do
        // the three Function1 and the three Function2 values, so swapping two of the same type
        // still compiles. The two adjusted words go last, changed before changed2.
        RestaurantListKt.RestaurantListContent(this.group, this.title, this.listState, this.scrollState, this.textStyle, this.elevation, this.onTextChange, this.onFocus, this.onClear, this.onSearch, this.onTrailing, this.leadingSlot, this.trailingSlot, this.bodySlot, this.onSelect, this.onHide, this.isActive, this.placeholderSlot, this.itemSlot, (Composer) composer, changed, changed2);
        return kotlin.Unit.INSTANCE;
    }
}

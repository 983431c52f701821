/*
 * Replays a RestaurantListKt.CarouselSection call from values captured in the constructor. These
 * are a CarouselItem with its index, the list UI state, a LazyListState, a Context, a six-argument
 * onTap callback, header and footer slots, an enabled flag, an item slot and changed-flags. invoke
 * takes the Composer and a non-null Integer and passes the stored values in constructor order. It
 * ends with the composer and the adjusted flags.
 */
package app.restaurants.list;

import android.content.Context;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import com.alvora.tbapp.features.restaurants.list.models.CarouselItem;

import app.restaurantlist.ui.RestaurantListUiState;

public final class CarouselItemComposable implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;
    public final kotlin.jvm.functions.Function2 footer;
    public final kotlin.jvm.functions.Function3 itemSlot;
    public final androidx.compose.foundation.lazy.LazyListState scrollState;
    public final Context context;
    public final CarouselItem item;
    public final int index;
    public final RestaurantListUiState group;
    public final kotlin.jvm.functions.Function6 onTap;
    public final kotlin.jvm.functions.Function2 header;
    public final int flags;

    /**
     * Parameters are ordered differently from the field declarations; CarouselSection receives
     * them in this constructor order.
     */
    public CarouselItemComposable(CarouselItem item, int index, RestaurantListUiState group, androidx.compose.foundation.lazy.LazyListState scrollState, Context context, kotlin.jvm.functions.Function6 onTap, kotlin.jvm.functions.Function2 header, boolean enabled, kotlin.jvm.functions.Function2 footer, kotlin.jvm.functions.Function3 itemSlot, int flags) {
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

    @Override
    public final Object invoke(Object composer, Object i) {
        ((Integer) i).intValue();
        // Stored flags 8 become 9 here before updateChangedFlags produces the changed argument.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        RestaurantListKt.CarouselSection(this.item, this.index, this.group, this.scrollState, this.context, this.onTap, this.header, this.enabled, this.footer, this.itemSlot, (Composer) composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Stores a UIRestaurant with its int index, the list state, an Android Context and several
 * callbacks and slots. On each invoke it hands them with the given Composer to
 * RestaurantListKt.RestaurantListItem and returns kotlin.Unit.INSTANCE. The values are fixed at
 * construction; only the Composer and the adjusted flag word come from the call.
 */
package app.restaurants.list;

import android.content.Context;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import com.alvora.tbapp.features.restaurants.list.models.UIRestaurant;

import app.restaurantlist.ui.RestaurantListUiState;

/**
 * Holds the arguments of one RestaurantListItem call and replays them, in constructor order, each
 * time it is invoked. Adding or reordering a parameter means changing both places.
 */
public final class RestaurantItemComposable implements kotlin.jvm.functions.Function2 {
    /**
     * Declaration order differs from call order: enabled, footer and contentSlot come first here
     * but are the ninth, eighth and eleventh values in the constructor and the call.
     */
    public final boolean enabled;
    public final kotlin.jvm.functions.Function2 footer;
    public final kotlin.jvm.functions.Function3 contentSlot;
    public final androidx.compose.foundation.lazy.LazyListState scrollState;
    /**
     * context stays referenced in a final field for as long as this object is reachable.
     */
    public final Context context;
    public final kotlin.jvm.functions.Function1 onClick;
    public final kotlin.jvm.functions.Function6 header;
    public final UIRestaurant restaurant;
    /**
     * index is a primitive captured once, so every replay uses the position given when this object
     * was built.
     */
    public final int index;
    public final RestaurantListUiState group;
    public final kotlin.jvm.functions.Function2 detailsSlot;
    public final int flags;

    public RestaurantItemComposable(UIRestaurant restaurant, int index, RestaurantListUiState group, androidx.compose.foundation.lazy.LazyListState scrollState, Context context, kotlin.jvm.functions.Function1 onClick, kotlin.jvm.functions.Function6 header, kotlin.jvm.functions.Function2 footer, boolean enabled, kotlin.jvm.functions.Function2 detailsSlot, kotlin.jvm.functions.Function3 contentSlot, int flags) {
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
        // The OR works on a local, so the flags field is unchanged between invokes.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        RestaurantListKt.RestaurantListItem(this.restaurant, this.index, this.group, this.scrollState, this.context, this.onClick, this.header, this.footer, this.enabled, this.detailsSlot, this.contentSlot, (Composer) composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}

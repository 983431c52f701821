/*
 * Holds the arguments of one RestaurantListKt.AddressOrderList call: a Context, a list, a header
 * slot, a selection callback and changed-flags. It replays that call when invoked with a Composer.
 * The second argument of invoke must be a non-null Integer; nothing else reads its value.
 */
package app.restaurants.list;

import android.content.Context;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

public final class ContextListComposable implements kotlin.jvm.functions.Function2 {
    public final Context context;
    public final List items;
    public final kotlin.jvm.functions.Function2 header;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final int flags;

    public ContextListComposable(Context context, List items, kotlin.jvm.functions.Function2 header, kotlin.jvm.functions.Function1 onSelect, int flags) {
        this.context = context;
        this.items = items;
        this.header = header;
        this.onSelect = onSelect;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        ((Integer) i).getClass();
        // Setting bit 0 turns stored flags 4 into 5, which updateChangedFlags then adjusts before
        // they are passed on.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        RestaurantListKt.AddressOrderList(this.context, this.items, this.header, this.onSelect, (Composer) composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}

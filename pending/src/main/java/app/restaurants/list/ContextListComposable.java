package app.restaurants.list;

import android.content.Context;

import androidx.compose.runtime.r_2;

import androidx.compose.runtime.i3_2;

import java.util.List;

public final class ContextListComposable implements ve0.p_2 {
    public final Context context;
    public final List items;
    public final ve0.p_2 header;
    public final ve0.l_2 onSelect;
    public final int flags;

    /**
     * items is kept as the same reference, so changes the caller makes to that list show up on
     * later invokes.
     */
    public ContextListComposable(Context context, List items, ve0.p_2 header, ve0.l_2 onSelect, int flags) {
        this.context = context;
        this.items = items;
        this.header = header;
        this.onSelect = onSelect;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        ((Integer) i).getClass();
        // flags always gets its lowest bit set before the call.
        int changed = i3_2.b(this.flags | 1);
        RestaurantListKt.AddressOrderList(this.context, this.items, this.header, this.onSelect, (r_2) composer, changed);
        return je0.h0_2.a;
    }
}

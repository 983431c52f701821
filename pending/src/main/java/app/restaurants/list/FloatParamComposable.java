package app.restaurants.list;

import androidx.compose.runtime.r_2;

import androidx.compose.runtime.i3_2;

public final class FloatParamComposable implements ve0.p_2 {
    public final float size;
    public final ve0.l_2 onValueChange;
    public final ve0.a_2 onDragStart;
    public final ve0.a_2 onDragEnd;
    public final int flags;

    public FloatParamComposable(float size, ve0.l_2 onValueChange, ve0.a_2 onDragStart, ve0.a_2 onDragEnd, int flags) {
        this.size = size;
        this.onValueChange = onValueChange;
        this.onDragStart = onDragStart;
        this.onDragEnd = onDragEnd;
        this.flags = flags;
    }

    /**
     * Replays DistanceSlider with the stored size and callbacks. i must be a non-null Integer, and
     * flags 0 becomes 1.
     */
    @Override
    public final Object invoke(Object composer, Object i) {
        ((Integer) i).intValue();
        int changed = i3_2.b(this.flags | 1);
        RestaurantListKt.DistanceSlider(this.size, this.onValueChange, this.onDragStart, this.onDragEnd, (r_2) composer, changed);
        return je0.h0_2.a;
    }
}

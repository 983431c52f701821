/*
 * Stores a float size, three callbacks and a flag word, and on invoke passes them with the given
 * Composer to RestaurantListKt.DistanceSlider, then returns kotlin.Unit.INSTANCE.
 */
package app.restaurants.list;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * All fields are final and set only in the constructor, so each invoke passes the same size and
 * callback references.
 */
public final class FloatParamComposable implements kotlin.jvm.functions.Function2 {
    public final float size;
    public final kotlin.jvm.functions.Function1 onValueChange;
    public final kotlin.jvm.functions.Function0 onDragStart;
    public final kotlin.jvm.functions.Function0 onDragEnd;
    public final int flags;

    public FloatParamComposable(float size, kotlin.jvm.functions.Function1 onValueChange, kotlin.jvm.functions.Function0 onDragStart, kotlin.jvm.functions.Function0 onDragEnd, int flags) {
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
        // The OR is applied to a local: a stored 2 reaches updateChangedFlags as 3, and a value
        // that is already odd passes through unchanged.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        RestaurantListKt.DistanceSlider(this.size, this.onValueChange, this.onDragStart, this.onDragEnd, (Composer) composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Reads holder.current.value on each call, so callers get the value at that moment.
 */
package text.measure;

import kotlin.jvm.functions.Function0;

public final class PlaceholderValueGetter implements Function0 {
    public final RestaurantMenuViewModel holder;

    public PlaceholderValueGetter(RestaurantMenuViewModel holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        return holder.current.value;
    }
}

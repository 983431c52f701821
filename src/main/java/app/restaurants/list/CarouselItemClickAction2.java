/*
 * Binds a CarouselItem and its index to a two-argument onClick callback so it can be called with
 * no arguments. invoke boxes the index and passes item first, then index.
 */
package app.restaurants.list;

import com.alvora.tbapp.features.restaurants.list.models.CarouselItem;

public final class CarouselItemClickAction2 implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function2 onClick;
    public final CarouselItem item;
    public final int index;

    public CarouselItemClickAction2(kotlin.jvm.functions.Function2 onClick, CarouselItem item, int index) {
        this.onClick = onClick;
        this.item = item;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        Integer indexValue = Integer.valueOf(this.index);
        this.onClick.invoke(this.item, indexValue);
        return kotlin.Unit.INSTANCE;
    }
}

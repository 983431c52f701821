package app.restaurants.list;

import com.alvora.tbapp.features.restaurants.list.models.CarouselItem;

public final class CarouselItemClickAction2 implements ve0.a_2 {
    public final ve0.p_2 onClick;
    public final CarouselItem item;
    public final int index;

    public CarouselItemClickAction2(ve0.p_2 onClick, CarouselItem item, int index) {
        this.onClick = onClick;
        this.item = item;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // item and index are fixed at construction, so every click reports the same pair to
        // onClick.
        Integer indexValue = Integer.valueOf(this.index);
        this.onClick.invoke(this.item, indexValue);
        return je0.h0_2.a;
    }
}

/*
 * Turns a carousel selection into a RestaurantListAction.OnShowAllClicked carrying the item and
 * its index, and sends it to the view model given at construction.
 */
package app.restaurants.list;

import com.alvora.tbapp.features.restaurants.list.models.CarouselItem;

import app.restaurantlist.ui.RestaurantListAction;

import restaurantlist.BaseRestaurantListViewModel;

public final class CarouselItemSelectHandler implements kotlin.jvm.functions.Function2 {
    public final BaseRestaurantListViewModel eventSink;

    public CarouselItemSelectHandler(BaseRestaurantListViewModel eventSink) {
        this.eventSink = eventSink;
    }

    @Override
    public final Object invoke(Object item, Object i) {
        CarouselItem carouselItem = (CarouselItem) item;
        // The index arrives boxed; a null or non-Integer argument fails here, before any event is
        // sent.
        int index = ((Integer) i).intValue();
        RestaurantListAction.OnShowAllClicked action = new RestaurantListAction.OnShowAllClicked(carouselItem, index);
        this.eventSink.onEvent(action);
        return kotlin.Unit.INSTANCE;
    }
}

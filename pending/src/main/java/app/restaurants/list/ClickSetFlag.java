package app.restaurants.list;

import androidx.compose.runtime.e2_2;

import app.restaurantlist.ui.RestaurantListAction;

import restaurantlist.BaseRestaurantListViewModel;

public final class ClickSetFlag implements ve0.a_2 {
    public final BaseRestaurantListViewModel eventSink;
    public final e2_2 visibleState;

    public ClickSetFlag(BaseRestaurantListViewModel eventSink, e2_2 visibleState) {
        this.eventSink = eventSink;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke() {
        // The event goes out before the flag is set, so if onEvent throws, visibleState keeps its
        // old value.
        RestaurantListAction.OnLoginClicked action = RestaurantListAction.OnLoginClicked.INSTANCE;
        this.eventSink.onEvent(action);
        Boolean visible = Boolean.TRUE;
        this.visibleState.setValue(visible);
        return je0.h0_2.a;
    }
}

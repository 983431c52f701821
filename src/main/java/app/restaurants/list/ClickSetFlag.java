/*
 * Handles a click by first sending RestaurantListAction.OnLoginClicked to the view model, then
 * setting the MutableState given at construction to true.
 */
package app.restaurants.list;

import androidx.compose.runtime.MutableState;

import app.restaurantlist.ui.RestaurantListAction;

import restaurantlist.BaseRestaurantListViewModel;

public final class ClickSetFlag implements kotlin.jvm.functions.Function0 {
    public final BaseRestaurantListViewModel eventSink;
    public final MutableState visibleState;

    public ClickSetFlag(BaseRestaurantListViewModel eventSink, MutableState visibleState) {
        this.eventSink = eventSink;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke() {
        this.eventSink.onEvent(RestaurantListAction.OnLoginClicked.INSTANCE);
        // The state is written only after the event is sent, and this class only ever writes true
        // to it.
        this.visibleState.setValue(Boolean.TRUE);
        return kotlin.Unit.INSTANCE;
    }
}

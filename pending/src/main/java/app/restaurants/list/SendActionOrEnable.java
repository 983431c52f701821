package app.restaurants.list;

import app.restaurantlist.ui.RestaurantListAction;

import restaurantlist.BaseRestaurantListViewModel;

public final class SendActionOrEnable implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;

    public SendActionOrEnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // The result type depends on kind: 0 returns kotlin.Unit.INSTANCE, and any other kind returns
        // Boolean.TRUE.
        switch (this.kind) {
            case 0:
                ((BaseRestaurantListViewModel) this.target).onEvent(RestaurantListAction.OnFiltersClicked.INSTANCE);
                return kotlin.Unit.INSTANCE;
            default:
                ((y0.i_2) this.target).I.d(true);
                return Boolean.TRUE;
        }
    }
}

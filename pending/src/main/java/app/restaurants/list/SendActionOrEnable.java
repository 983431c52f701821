package app.restaurants.list;

import app.restaurantlist.ui.RestaurantListAction;

import restaurantlist.BaseRestaurantListViewModel;

public final class SendActionOrEnable implements ve0.a_2 {
    public final int kind;
    public final Object target;

    public SendActionOrEnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // The result type depends on kind: 0 returns je0.h0_2.a, and any other kind returns
        // Boolean.TRUE.
        switch (this.kind) {
            case 0:
                ((BaseRestaurantListViewModel) this.target).onEvent(RestaurantListAction.OnFiltersClicked.INSTANCE);
                return je0.h0_2.a;
            default:
                ((y0.i_2) this.target).I.d(true);
                return Boolean.TRUE;
        }
    }
}

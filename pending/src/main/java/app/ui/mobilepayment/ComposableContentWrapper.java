/*
 * Composable callback that renders the restaurant search screen from a captured search view model
 * and dismiss listener.
 */
package app.ui.mobilepayment;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.events4.DismissListener;
import app.mobilepayment.restaurants.RestaurantsSearchViewModelBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableContentWrapper implements Function2 {
    public final RestaurantsSearchViewModelBase state;
    public final DismissListener listener;

    public ComposableContentWrapper(RestaurantsSearchViewModelBase state, DismissListener listener, int i) {
        this.state = state;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The recomposition flags come from updateChangedFlags applied to the constant 1 and go to
        // restaurantSearch as its last argument.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // All rendering and dismiss handling is left to restaurantSearch, and this callback keeps
        // nothing but the two references.
        RestaurantSearchKt.restaurantSearch(this.state, this.listener, composer, flags);
        return Unit.INSTANCE;
    }
}

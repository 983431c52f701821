/*
 * Replays RestaurantMenuBottomSheetContentKt.RestaurantMenuBottomSheetContent with eight values
 * captured at construction. These are the order screen state, a ClosedRestaurantSheet, a
 * RestaurantInfoViewModel, restaurant data, a RestaurantNavigator, two Function1 callbacks and a
 * Function2 content lambda. invoke adds the Composer it receives and fixed changed flags, and
 * forwards every captured value in constructor order.
 */
package restaurant.menu.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData;

import app.groceries.menu.RestaurantInfoViewModel;
import app.groceries.ui.ClosedRestaurantSheet;
import app.groceries.ui.OrderScreenState;
import app.groceries.ui.RestaurantNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RestaurantScreenContent implements Function2 {
    public final OrderScreenState menuState;
    /**
     * The names do not follow the types here: filters is the ClosedRestaurantSheet, cartState the
     * RestaurantInfoViewModel and repository the RestaurantNavigator.
     */
    public final ClosedRestaurantSheet filters;
    public final RestaurantInfoViewModel cartState;
    public final RestaurantData restaurant;
    public final RestaurantNavigator repository;
    public final Function1 onTabChange;
    public final Function1 onSelect;
    /**
     * The Function2 is passed through untouched and never invoked here. When it runs is decided
     * inside RestaurantMenuBottomSheetContent.
     */
    public final Function2 content;

    /**
     * The trailing int is not stored, and invoke uses updateChangedFlags(1) in its place.
     */
    public RestaurantScreenContent(
        OrderScreenState orderScreenState,
        ClosedRestaurantSheet closedRestaurantSheet,
        RestaurantInfoViewModel restaurantInfoViewModel,
        RestaurantData restaurantData,
        RestaurantNavigator restaurantNavigator,
        Function1 function1,
        Function1 function12,
        Function2 function2,
        int i
    ) {
        this.menuState = orderScreenState;
        this.filters = closedRestaurantSheet;
        this.cartState = restaurantInfoViewModel;
        this.restaurant = restaurantData;
        this.repository = restaurantNavigator;
        this.onTabChange = function1;
        this.onSelect = function12;
        this.content = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        OrderScreenState orderScreenState = this.menuState;
        ClosedRestaurantSheet closedRestaurantSheet = this.filters;
        RestaurantInfoViewModel restaurantInfoViewModel = this.cartState;
        RestaurantData restaurantData = this.restaurant;
        RestaurantNavigator restaurantNavigator = this.repository;
        Function1 function1 = this.onTabChange;
        Function1 function12 = this.onSelect;
        Function2 function2 = this.content;
        // Because the captured int is dropped, every replay passes identical flags, however the
        // outer call was made.
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
        RestaurantMenuBottomSheetContentKt.RestaurantMenuBottomSheetContent(
            orderScreenState,
            closedRestaurantSheet,
            restaurantInfoViewModel,
            restaurantData,
            restaurantNavigator,
            function1,
            function12,
            function2,
            composer,
            i
        );
        return Unit.INSTANCE;
    }
}

/*
 * Launches a ClosedRestaurantContinuation in the stored scope each time it is invoked. The
 * constructor captures the scope plus seven values: order screen state, restaurant data, two
 * callbacks, a RestaurantNavigator, a ClosedRestaurantSheet and a RestaurantInfoViewModel. invoke
 * hands every value except the scope to the continuation, in constructor order, and launches it
 * without waiting for a result.
 */
package restaurant.menu.compose;

import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData;

import app.groceries.menu.RestaurantInfoViewModel;
import app.groceries.ui.ClosedRestaurantSheet;
import app.groceries.ui.OrderScreenState;
import app.groceries.ui.RestaurantNavigator;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class RestaurantLoadAction implements Function0 {
    public final CoroutineScope scope;
    public final OrderScreenState menuState;
    public final RestaurantData restaurant;
    /**
     * This class never calls the stored callbacks itself. They are only handed to the
     * continuation.
     */
    public final Function1 onLoaded;
    public final Function1 onError;
    /**
     * The field names do not match their types: repository holds the RestaurantNavigator, filters
     * holds the ClosedRestaurantSheet and cartState holds the RestaurantInfoViewModel. They reach
     * the continuation in that order.
     */
    public final RestaurantNavigator repository;
    public final ClosedRestaurantSheet filters;
    public final RestaurantInfoViewModel cartState;

    public RestaurantLoadAction(CoroutineScope coroutineScope, OrderScreenState orderScreenState, RestaurantData restaurantData, Function1 function1, Function1 function12, RestaurantNavigator restaurantNavigator, ClosedRestaurantSheet closedRestaurantSheet, RestaurantInfoViewModel restaurantInfoViewModel) {
        this.scope = coroutineScope;
        this.menuState = orderScreenState;
        this.restaurant = restaurantData;
        this.onLoaded = function1;
        this.onError = function12;
        this.repository = restaurantNavigator;
        this.filters = closedRestaurantSheet;
        this.cartState = restaurantInfoViewModel;
    }

    @Override
    public final Object invoke() {
        CoroutineScope coroutineScope = this.scope;
        OrderScreenState orderScreenState = this.menuState;
        RestaurantData restaurantData = this.restaurant;
        Function1 function1 = this.onLoaded;
        Function1 function12 = this.onError;
        RestaurantNavigator restaurantNavigator = this.repository;
        ClosedRestaurantSheet closedRestaurantSheet = this.filters;
        RestaurantInfoViewModel restaurantInfoViewModel = this.cartState;
        RestaurantMenuBottomSheetContentKt.ClosedRestaurantContinuation
            block =
            new RestaurantMenuBottomSheetContentKt.ClosedRestaurantContinuation(
                orderScreenState,
                restaurantData,
                function1,
                function12,
                restaurantNavigator,
                closedRestaurantSheet,
                restaurantInfoViewModel,
                null
            );
        // Each invoke builds a new continuation and starts a separate job, so two invokes run two
        // independent coroutines in the same scope.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
        return Unit.INSTANCE;
    }
}

/*
 * Captures a view model, a restaurant, an order time, a delivery rule, an item list, two booleans
 * and an action callback, and on invocation with a composer passes them in that order to
 * OrderTypePickerBottomSheetKt.OrderTypeItem. The changed value is updateChangedFlags(1) on every
 * call, so it is the same however the wrapper was built or invoked.
 */
package app.orderoptions.picker;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.alvora.tbapp.features.orderoptions.models.OrderTime;
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData;

import app.orderoptions.viewmodel.OrderOptionsViewModelBase;

import delivery.rules.DeliveryRuleBase;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OrderMethodSelectContent implements Function2 {
    public final OrderOptionsViewModelBase viewModel;
    public final RestaurantData restaurant;
    public final OrderTime orderTime;
    public final DeliveryRuleBase orderState;
    public final List items;
    public final boolean isOpen;
    public final boolean isReadOnly;
    /**
     * Forwarded as the eighth argument to OrderTypeItem and never invoked by this class.
     */
    public final Function0 onAction;

    public OrderMethodSelectContent(OrderOptionsViewModelBase viewModel, RestaurantData restaurant, OrderTime orderTime, DeliveryRuleBase orderState, List items, boolean isOpen, boolean isReadOnly, Function0 onAction, int changed) {
        this.viewModel = viewModel;
        this.restaurant = restaurant;
        this.orderTime = orderTime;
        this.orderState = orderState;
        this.items = items;
        this.isOpen = isOpen;
        this.isReadOnly = isReadOnly;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A first argument that is not a Composer throws ClassCastException, and a changedArg that
        // is null or not a Number fails when it is unboxed on the next line.
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Always passes the fixed value 1 through RecomposeScopeImplKt.updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        OrderTypePickerBottomSheetKt.OrderTypeItem(this.viewModel, this.restaurant, this.orderTime, this.orderState, this.items, this.isOpen, this.isReadOnly, this.onAction, composer, changed);
        return Unit.INSTANCE;
    }
}

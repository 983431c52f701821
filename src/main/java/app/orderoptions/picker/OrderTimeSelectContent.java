/*
 * Holds the inputs for OrderTypePickerBottomSheetKt.FutureDatesSection, namely a restaurant, a
 * view model, a delivery rule, an order time, items and two booleans, plus a flags int, and
 * calling invoke with a composer forwards them in that order. The changed argument is built from
 * the stored flags with bit 0 forced on, then passed through updateChangedFlags.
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
import kotlin.jvm.functions.Function2;

public final class OrderTimeSelectContent implements Function2 {
    public final RestaurantData restaurant;
    public final OrderOptionsViewModelBase viewModel;
    public final DeliveryRuleBase orderState;
    public final OrderTime orderTime;
    public final List items;
    public final boolean isOpen;
    /**
     * Passed as the seventh argument, right after isOpen; since both are boolean, swapping the two
     * would still compile.
     */
    public final boolean isReadOnly;
    public final int changedFlags;

    public OrderTimeSelectContent(RestaurantData restaurant, OrderOptionsViewModelBase viewModel, DeliveryRuleBase orderState, OrderTime orderTime, List items, boolean isOpen, boolean isReadOnly, int changedFlags) {
        this.restaurant = restaurant;
        this.viewModel = viewModel;
        this.orderState = orderState;
        this.orderTime = orderTime;
        this.items = items;
        this.isOpen = isOpen;
        this.isReadOnly = isReadOnly;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // OR with 1 only sets bit 0, so flags 16 become 17 and 17 stays 17.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        OrderTypePickerBottomSheetKt.FutureDatesSection(this.restaurant, this.viewModel, this.orderState, this.orderTime, this.items, this.isOpen, this.isReadOnly, composer, changed);
        return Unit.INSTANCE;
    }
}

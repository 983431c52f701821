/*
 * Calls OrderTypePickerBottomSheetKt.PickerContent with the captured view model, restaurant,
 * delivery rule, enabled flag and three callbacks each time it is invoked with a composer, then
 * returns Unit. The changed flags it passes are the stored ones with the lowest bit set, run
 * through updateChangedFlags, and the default flags are passed as stored. None of the callbacks
 * runs inside this class.
 */
package app.orderoptions.picker;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData;

import delivery.rules.DeliveryRuleBase;

import app.orderoptions.viewmodel.OrderOptionsViewModelBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RestaurantListContent implements Function2 {
    public final OrderOptionsViewModelBase viewModel;
    public final RestaurantData restaurant;
    public final DeliveryRuleBase orderState;
    public final boolean isEnabled;
    public final Function0 onAction;
    public final Function1 onSelect;
    public final Function1 onChange;
    public final int changedFlags;
    /**
     * Sent to PickerContent as the final argument, after the computed changed value.
     */
    public final int defaultFlags;

    public RestaurantListContent(OrderOptionsViewModelBase viewModel, RestaurantData restaurant, DeliveryRuleBase orderState, boolean isEnabled, Function0 onAction, Function1 onSelect, Function1 onChange, int changedFlags, int defaultFlags) {
        this.viewModel = viewModel;
        this.restaurant = restaurant;
        this.orderState = orderState;
        this.isEnabled = isEnabled;
        this.onAction = onAction;
        this.onSelect = onSelect;
        this.onChange = onChange;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        OrderOptionsViewModelBase viewModel;
        RestaurantData restaurant;
        DeliveryRuleBase orderState;
        Function0 onAction;
        Function1 onSelect;
        // A first argument that is not a Composer throws ClassCastException, and a null changedArg
        // throws NullPointerException when it is unboxed.
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // For stored flags 0, the value sent is updateChangedFlags(1).
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int defaults = this.defaultFlags;
        viewModel = this.viewModel;
        restaurant = this.restaurant;
        orderState = this.orderState;
        boolean enabled = this.isEnabled;
        onAction = this.onAction;
        onSelect = this.onSelect;
        OrderTypePickerBottomSheetKt.PickerContent(viewModel, restaurant, orderState, enabled, onAction, onSelect, this.onChange, composer, changed, defaults);
        return Unit.INSTANCE;
    }
}

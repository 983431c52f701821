/*
 * Function0 with three behaviours chosen by variant: report a map click with the restaurant's
 * coordinates, pass a Payment to a Function1, or clear a boolean state and then run a callback.
 * target and argument change meaning with the variant and are cast on every call, so their types
 * must match the chosen variant.
 */
package app.dinein.ui;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.State;

import app.restaurants.dinein.DineInViewModelBase;

import com.alvora.tbapp.features.payments.models.Payment;

import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MultiStateActionHandler implements Function0 {
    public final int variant;
    public final Object target;
    public final Object argument;

    public MultiStateActionHandler(int variant, Object target, Object argument) {
        this.variant = variant;
        this.target = target;
        this.argument = argument;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The state is read once per coordinate; when it holds null, that coordinate is
                // passed as null rather than throwing.
                State state = (MutableState) this.argument;
                RestaurantData restaurantData = (RestaurantData) state.getValue();
                Double valueOf = restaurantData != null ? Double.valueOf(restaurantData.getAddressLat()) : null;
                RestaurantData restaurantData2 = (RestaurantData) state.getValue();
                ((DineInViewModelBase) this.target).onMapClicked(valueOf, restaurantData2 != null ? Double.valueOf(restaurantData2.getAddressLong()) : null);
                return Unit.INSTANCE;
            case 1:
                ((Function1) this.target).invoke((Payment) this.argument);
                return Unit.INSTANCE;
            default:
                // The state is set to false before the callback runs, so the callback already sees
                // it cleared.
                Function0 function0 = (Function0) this.target;
                ((MutableState) this.argument).setValue(Boolean.FALSE);
                function0.invoke();
                return Unit.INSTANCE;
        }
    }
}

/*
 * Wraps a fixed set of address-list inputs as a two-argument function that, when invoked with a
 * Composer, renders AddressComposables.renderRouteSelector. The constructor captures five values,
 * and each invoke forwards them unchanged along with the Composer and a recomputed flag value.
 */
package app.address4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.location.addresses2.AddressesListViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

// Lambda implementation of Function2

public final class LocationPanelContent implements Function2 {

    /**
     * Note the type swap: the field named state holds the AddressesListViewModel and viewModel
     * holds the listener; renderRouteSelector receives them in this order.
     */
    public final AddressesListViewModel state;
    public final AddressListListener viewModel;
    public final boolean isExpanded;
    public final boolean isVisible;
    public final boolean isLoading;

    /**
     * changeFlags is accepted but not stored, so every invocation passes RecomposeScopeImplKt.updateChangedFlags(1) whatever the
     * caller supplied.
     */
    public LocationPanelContent(AddressesListViewModel state, AddressListListener viewModel, boolean isExpanded, boolean isVisible, boolean isLoading, int changeFlags) {
        this.state = state;
        this.viewModel = viewModel;
        this.isExpanded = isExpanded;
        this.isVisible = isVisible;
        this.isLoading = isLoading;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // A ClassCastException follows if the first argument is not a Composer.
        Composer ctx = (Composer) arg1;
        ((Integer) arg2).intValue();
        // Derived from the constant 1, not from the second argument, so it is identical on every
        // call.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        AddressComposables.renderRouteSelector(state, viewModel, isExpanded, isVisible, isLoading, ctx, changedFlags);
        return Unit.INSTANCE;
    }
}

package app.address4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.i3_2;

import app.location.addresses2.AddressesListViewModel;

import je0.h0_2;

import ve0.p_2;

// Lambda implementation of Function2

public final class LocationPanelContent implements p_2 {

    public final AddressesListViewModel state;
    public final AddressListListener viewModel;
    public final boolean isExpanded;
    public final boolean isVisible;
    public final boolean isLoading;

    /**
     * changeFlags is accepted but not stored, so every invocation passes i3_2.b(1) whatever the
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
        Composer ctx = (Composer) arg1;
        ((Integer) arg2).intValue();
        int changedFlags = i3_2.b(1);
        AddressComposables.renderRouteSelector(state, viewModel, isExpanded, isVisible, isLoading, ctx, changedFlags);
        return h0_2.a;
    }
}

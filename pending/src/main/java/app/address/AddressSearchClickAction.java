/*
 * No-argument click handler that branches on whether the app holds location permission at the
 * moment it runs. With permission it calls onPermissionGranted, reports a search request with the
 * CURRENT quick-search option to the view model, and then passes false to the state listener.
 * Without permission, only the navigator's onNewAddressRequested is called.
 */
package app.address;

import android.content.Context;

import app.extensions.PermissionUtilsKt;
import app.location.addresses2.AddressesViewModelBase;
import app.location.helper.LocationHelper;

import com.alvora.tbapp.features.location.add.privateaddress.analytics.AddressQuickSearchParamOption;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import state.StateListener;

public final class AddressSearchClickAction implements Function0 {
    public final android.content.Context context;
    public final AddressesViewModelBase analytics;
    public final AddressSearchCallbacks navigator;
    public final Function0 onPermissionGranted;
    public final LocationHelper addressOption;
    public final StateListener searchState;

    public AddressSearchClickAction(android.content.Context context, Function0 onPermissionGranted, AddressesViewModelBase analytics, LocationHelper addressOption, StateListener searchState, AddressSearchCallbacks navigator) {
        this.context = context;
        this.onPermissionGranted = onPermissionGranted;
        this.analytics = analytics;
        this.addressOption = addressOption;
        this.searchState = searchState;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        // Permission is checked on every invocation, so a permission granted after construction is
        // seen on the next click.
        if (PermissionUtilsKt.hasLocationPermission(context)) {
            onPermissionGranted.invoke();
            analytics.onAddressSearchRequested(addressOption, AddressQuickSearchParamOption.CURRENT);
            searchState.onStateChanged(false);
        } else {
            navigator.onNewAddressRequested();
        }
        // Unit satisfies the Function0 return type, and callers get no other result.
        return Unit.INSTANCE;
    }
}

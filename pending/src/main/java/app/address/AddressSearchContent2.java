/*
 * Holds nine values captured at construction. When the composition calls it as a two-argument
 * function, it passes them to UseCurrentLocationButton in the same order as the constructor, then
 * adds the composer and the computed flags. It returns Unit.
 */
package app.address;

import android.content.Context;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.location.addresses2.AddressesViewModelBase;
import app.location.helper.LocationHelper;

import app.lambdas.dh_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import state.StateListener;

/**
 * Composable content that draws UseCurrentLocationButton from the captured values. The composer
 * arrives as the first argument.
 */
public final class AddressSearchContent2 implements Function2 {
    public final AddressSearchCallbacks navigator;
    public final android.content.Context context;
    public final boolean isEnabled;
    public final AddressesViewModelBase analytics;
    public final LocationHelper addressOption;
    public final StateListener searchState;
    public final if0.h0_2 viewModelState;
    public final dh_2 theme;
    public final Function0 onDismiss;

    /**
     * Each argument is stored as given, with no checks, so a null value reaches
     * UseCurrentLocationButton unchanged.
     */
    public AddressSearchContent2(AddressSearchCallbacks navigator, android.content.Context context, boolean isEnabled, AddressesViewModelBase analytics, LocationHelper addressOption, StateListener searchState, if0.h0_2 viewModelState, dh_2 theme, Function0 onDismiss, int i) {
        this.navigator = navigator;
        this.context = context;
        this.isEnabled = isEnabled;
        this.analytics = analytics;
        this.addressOption = addressOption;
        this.searchState = searchState;
        this.viewModelState = viewModelState;
        this.theme = theme;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast requires the first argument to be an r_2. Any other type throws
        // ClassCastException before anything is drawn.
        androidx.compose.runtime.r_2 composer = (androidx.compose.runtime.r_2) obj;
        ((Integer) obj2).getClass();
        // The change flags come from a fixed value, not from the incoming integer.
        int changed = RecomposeScopeImplKt.updateChangedFlags(113246209);
        // The composer and the flags go last, after the captured values.
        AddPrivateAddressUiKt.UseCurrentLocationButton(navigator, context, isEnabled, analytics, addressOption, searchState, viewModelState, theme, onDismiss, composer, changed);
        // Unit is the result because a Kotlin function with no return value gives Unit when called
        // through Function2.
        return Unit.INSTANCE;
    }
}

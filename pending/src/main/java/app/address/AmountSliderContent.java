/*
 * Composable lambda that forwards its four stored values to
 * SearchAddressMapUiKt.createMapSearchView in field order (amount, range, analytics, state),
 * together with the composer.
 */
package app.address;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.address5.CompanyAddress2;
import app.location.addresses2.AddressesViewModelBase;
import app.location.helper.LocationHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AmountSliderContent implements Function2 {
    public final Float amount;
    public final AddressesViewModelBase range;
    public final LocationHelper analytics;
    public final CompanyAddress2 state;

    public AmountSliderContent(Float amount, AddressesViewModelBase range, LocationHelper analytics, CompanyAddress2 state, int i) {
        this.amount = amount;
        this.range = range;
        this.analytics = analytics;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.r_2 composer = (androidx.compose.runtime.r_2) obj;
        ((Integer) obj2).getClass();
        // The incoming flag argument is only null-checked through getClass. The flags forwarded
        // are fixed at updateChangedFlags(1), so the call does not depend on what the caller
        // passed.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        SearchAddressMapUiKt.createMapSearchView(amount, range, analytics, state, composer, changed);
        return Unit.INSTANCE;
    }
}

/*
 * Restart lambda that calls AddPrivateAddressUiKt.AddPrivateAddressContent again with the stored
 * callbacks, location helper, view model, editing flag and address.
 */
package app.address;

import app.location.addresses2.AddressesViewModelBase;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.alvora.tbapp.features.location.models.user.UserAddress;

import kotlin.Unit;

import app.location.helper.LocationHelper;

import kotlin.jvm.functions.Function2;

public final class AddressFormContent implements Function2 {
    /**
     * Holds the AddressSearchCallbacks passed in as navCallbacks, which is handed on as the first
     * argument.
     */
    public final AddressSearchCallbacks state;
    public final LocationHelper searchModel;
    public final AddressesViewModelBase viewModel;
    public final boolean isEditing;
    public final UserAddress address;

    /**
     * The trailing int is accepted but not stored. The flags passed on always come from
     * updateChangedFlags(1), whatever value is given here.
     */
    public AddressFormContent(AddressSearchCallbacks navCallbacks, LocationHelper locationHelper, AddressesViewModelBase viewModel, boolean isEditing, UserAddress address, int i) {
        this.state = navCallbacks;
        this.searchModel = locationHelper;
        this.viewModel = viewModel;
        this.isEditing = isEditing;
        this.address = address;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);

        AddPrivateAddressUiKt.AddPrivateAddressContent(
            this.state,
            this.searchModel,
            this.viewModel,
            this.isEditing,
            this.address,
            composer,
            changedFlags
        );
        return Unit.INSTANCE;
    }
}

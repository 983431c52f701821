/*
 * Click action that sets the loading state to true. Then, if the view model's picker value holds
 * an address, it passes that address to onAddressSelected.
 */
package app.address;

import app.location.addresses2.AddressesViewModelBase;

import androidx.compose.runtime.MutableState;

import com.alvora.tbapp.features.location.models.user.UserAddress;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class AddressSelectCallback implements Function0 {
    public final AddressesViewModelBase viewModel;
    public final MutableState loading;
    public final AddressSearchCallbacks callbacks;

    public AddressSelectCallback(AddressesViewModelBase viewModel, MutableState loading, AddressSearchCallbacks callbacks) {
        this.viewModel = viewModel;
        this.loading = loading;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke() {
        Boolean value = Boolean.TRUE;
        // Loading is set before the picker value is read. It therefore stays true even when no
        // address is present and no callback runs.
        this.loading.setValue(value);

        UserAddress userAddress = this.viewModel.getPickerVisible().getValue();

        // onAddressSelected runs only for a non-null value. A value that is not a UserAddress
        // throws ClassCastException where it is read above.
        if (userAddress != null) {
            this.callbacks.onAddressSelected(userAddress);
        }

        return Unit.INSTANCE;
    }
}

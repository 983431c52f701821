/*
 * Defers deletion of the address held by a pending selection state: when invoked, it reads the
 * address from that state and asks the listener to delete it.
 */
package app.address4;

import app.location2.AddressSelectionState;

import com.alvora.tbapp.features.location.models.user.UserAddress;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

// Lambda implementation of Function0

public final class OnAddressRemoved implements Function0 {

    public final AddressListListener viewModel;
    public final AddressSelectionState pendingAction;

    public OnAddressRemoved(AddressListListener viewModel, AddressSelectionState pendingAction) {
        this.viewModel = viewModel;
        this.pendingAction = pendingAction;
    }

    @Override
    public final Object invoke() {
        // The pending state must be a CurrentLocationAddress, because any other
        // AddressSelectionState makes this cast throw.
        UserAddress address = ((AddressSelectionState.CurrentLocationAddress) pendingAction).getAddress();
        viewModel.onDeleteAddress(address);
        return Unit.INSTANCE;
    }
}

/*
 * Handles a tap on the current-location entry. Unless the captured permission state holds true or
 * the entry is locked, it reads the location state and address from the pending
 * CurrentLocationAddress and reports both to the listener's onCurrentLocationClick.
 */
package app.address4;

import androidx.compose.runtime.MutableState;

import app.location2.AddressSelectionState;

import com.alvora.tbapp.features.location.list.adapter.CurrentLocationState;
import com.alvora.tbapp.features.location.models.user.UserAddress;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

// Lambda implementation of Function0

public final class OnCurrentLocationTap implements Function0 {

    public final boolean isLocked;
    public final AddressListListener viewModel;
    public final AddressSelectionState pendingAddress;
    public final MutableState permissionState;

    public OnCurrentLocationTap(boolean isLocked, AddressListListener viewModel, AddressSelectionState pendingAddress, MutableState permissionState) {
        this.isLocked = isLocked;
        this.viewModel = viewModel;
        this.pendingAddress = pendingAddress;
        this.permissionState = permissionState;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState = this.permissionState;
        // The state is read at tap time rather than at construction, so a change made after this
        // object was built still blocks or allows the call. It must hold a non-null Boolean, or
        // unboxing throws.
        boolean stateValue = (Boolean) mutableState.getValue();
        if (stateValue || this.isLocked) {
            return Unit.INSTANCE;
        }
        AddressListListener addressListListener = this.viewModel;
        AddressSelectionState.CurrentLocationAddress currentLocation = (AddressSelectionState.CurrentLocationAddress) this.pendingAddress;
        CurrentLocationState locationState = currentLocation.getCurrentLocationState();
        UserAddress userAddress = currentLocation.getAddress();
        addressListListener.onCurrentLocationClick(locationState, userAddress);
        return Unit.INSTANCE;
    }
}

/*
 * Deferred select action: each invocation passes the captured address to the listener's
 * onSelectAddress with no condition and returns Unit.
 */
package app.address4;

import com.alvora.tbapp.features.location.models.user.UserAddress;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

// Lambda implementation of Function0

public final class OnAddressUpdated implements Function0 {

    public final AddressListListener viewModel;
    public final UserAddress address;

    public OnAddressUpdated(AddressListListener viewModel, UserAddress address) {
        this.viewModel = viewModel;
        this.address = address;
    }

    @Override
    public final Object invoke() {
        viewModel.onSelectAddress(address);
        return Unit.INSTANCE;
    }
}

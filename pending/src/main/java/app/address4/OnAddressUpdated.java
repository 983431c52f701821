package app.address4;

import com.alvora.tbapp.features.location.models.user.UserAddress;

import je0.h0_2;

import ve0.a_2;

// Lambda implementation of Function0

public final class OnAddressUpdated implements a_2 {

    public final AddressListListener viewModel;
    public final UserAddress address;

    public OnAddressUpdated(AddressListListener viewModel, UserAddress address) {
        this.viewModel = viewModel;
        this.address = address;
    }

    @Override
    public final Object invoke() {
        // Every invocation forwards the same captured address to onSelectAddress, with no
        // condition.
        viewModel.onSelectAddress(address);
        return h0_2.a;
    }
}

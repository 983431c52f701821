package app.address4;

import com.alvora.tbapp.features.location.models.user.UserAddress;

import je0.h0_2;

import ve0.a_2;

// Lambda implementation of Function0

public final class OnAddressSelected implements a_2 {

    public final boolean skipSelection;
    public final AddressListListener viewModel;
    public final UserAddress address;

    public OnAddressSelected(boolean skipSelection, AddressListListener viewModel, UserAddress address) {
        this.skipSelection = skipSelection;
        this.viewModel = viewModel;
        this.address = address;
    }

    @Override
    public final Object invoke() {
        // When skipSelection is true the tap does nothing. Otherwise the captured address goes to
        // onDeleteAddress.
        if (this.skipSelection) {
            return h0_2.a;
        }
        this.viewModel.onDeleteAddress(this.address);
        return h0_2.a;
    }
}

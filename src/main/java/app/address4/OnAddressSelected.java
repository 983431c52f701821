/*
 * Deferred delete action for one saved address, guarded by a captured flag: when skipSelection is
 * false, invoking it calls onDeleteAddress with the stored address, and when it is true, nothing
 * happens.
 */
package app.address4;

import com.alvora.tbapp.features.location.models.user.UserAddress;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

// Lambda implementation of Function0

public final class OnAddressSelected implements Function0 {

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
        // The flag is final, so a given instance either deletes on every call or on none.
        if (this.skipSelection) {
            return Unit.INSTANCE;
        }
        this.viewModel.onDeleteAddress(this.address);
        return Unit.INSTANCE;
    }
}

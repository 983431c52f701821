/*
 * On invoke, it builds an AddressResultCoroutine from the edit-address view model, the user
 * address and the addresses-list view model, then hands it to if0.h_2.c together with the captured
 * scope.
 */
package editaddress;

import com.alvora.tbapp.features.location.models.user.UserAddress;

import editaddress.viewmodel.EditAddressViewModelBase;

public final class SaveAddressAction2 implements ve0.a_2 {
    public final if0.h0_2 scope;
    public final EditAddressViewModelBase editAddressViewModel;
    public final UserAddress userAddress;
    public final AddressesListViewModel addressesListViewModel;

    public SaveAddressAction2(
            if0.h0_2 scope,
            EditAddressViewModelBase editAddressViewModel,
            UserAddress userAddress,
            AddressesListViewModel addressesListViewModel) {
        this.scope = scope;
        this.editAddressViewModel = editAddressViewModel;
        this.userAddress = userAddress;
        this.addressesListViewModel = addressesListViewModel;
    }

    @Override
    public final Object invoke() {
        // A new AddressResultCoroutine is made on each call, so repeated invocations each pass
        // their own object to if0.h_2.c.
        AddressResultCoroutine addressResultCoroutine = new AddressResultCoroutine(editAddressViewModel, userAddress, addressesListViewModel, null);
        // invoke returns je0.h0_2.a right after this call.
        if0.h_2.c(scope, null, null, addressResultCoroutine, 3);
        return je0.h0_2.a;
    }
}

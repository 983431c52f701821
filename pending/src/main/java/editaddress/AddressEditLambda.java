/*
 * Captures an edit-address view model, a user address and an addresses-list view model so that,
 * when invoked with a composer, it draws the edit-address fragment UI through
 * EditAddressFragmentUiKt.CreateEditAddressFragmentUi and returns je0.h0_2.a.
 */
package editaddress;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.alvora.tbapp.features.location.models.user.UserAddress;

import editaddress.viewmodel.EditAddressViewModelBase;

public final class AddressEditLambda implements ve0.p_2 {
    public final EditAddressViewModelBase editAddressViewModel;
    public final UserAddress userAddress;
    public final AddressesListViewModel addressesListViewModel;

    public AddressEditLambda(EditAddressViewModelBase editAddressViewModel, UserAddress userAddress, AddressesListViewModel addressesListViewModel, int i) {
        this.editAddressViewModel = editAddressViewModel;
        this.userAddress = userAddress;
        this.addressesListViewModel = addressesListViewModel;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // The first argument must be a Composer and the second an Integer, or the casts throw
        // ClassCastException.
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();

        // The incoming changed value is unboxed but not passed on; the call always receives
        // RecomposeScopeImplKt.updateChangedFlags(1) as its flags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);

        // Passes on the three captured objects unchanged, in the order the constructor stored
        // them.
        EditAddressFragmentUiKt.CreateEditAddressFragmentUi(editAddressViewModel, userAddress, addressesListViewModel, composer, changed);
        return je0.h0_2.a;
    }
}

package editaddress;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import com.alvora.tbapp.features.location.models.user.UserAddress;

import editaddress.viewmodel.EditAddressViewModelBase;

/**
 * Composable entry that hands the edit view model, the address and the list view model on to
 * CreateEditAddressFragmentUi.
 */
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
        r_2 composer = (r_2) composerObject;
        ((Integer) changedObject).intValue();

        // The incoming changed value is unboxed but not passed on; the call always receives
        // i3_2.b(1) as its flags.
        int changed = i3_2.b(1);

        EditAddressFragmentUiKt.CreateEditAddressFragmentUi(editAddressViewModel, userAddress, addressesListViewModel, composer, changed);
        return je0.h0_2.a;
    }
}

/*
 * Supplies the initial text field state for the apartment number taken from the held UserAddress.
 */
package app.checkout;


import androidx.compose.runtime.SnapshotStateKt;

import com.alvora.tbapp.features.location.models.user.UserAddress;

import kotlin.jvm.functions.Function0;

public final class ApartmentNumberAction implements Function0 {
    public final UserAddress address;

    public ApartmentNumberAction(UserAddress userAddress) {
        this.address = userAddress;
    }

    @Override
    public final Object invoke() {
        UserAddress userAddress = this.address;
        // A null address and a null apartment number are treated alike: both fall back to an empty
        // string before textFieldValueState is called.
        String apartmentNumber = userAddress != null ? userAddress.getApartmentNumber() : null;
        if (apartmentNumber == null) {
            apartmentNumber = "";
        }
        return TextFieldStates.textFieldValueState(apartmentNumber);
    }
}

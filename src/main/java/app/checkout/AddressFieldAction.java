/*
 * Serves two uses chosen by kind: kind 0 builds a text field state from the floor of a possibly
 * null UserAddress, and any other kind treats the held object as a Function0 and runs it.
 */
package app.checkout;


import androidx.compose.runtime.SnapshotStateKt;

import com.alvora.tbapp.features.location.models.user.UserAddress;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AddressFieldAction implements Function0 {

    public final int kind;
    public final Object address;

    public AddressFieldAction(Object address, int kind) {
        this.kind = kind;
        this.address = address;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                UserAddress userAddress = (UserAddress) this.address;
                // A null address and a null floor both fall back to an empty string, so the text
                // field always starts from a non-null value.
                String floor = userAddress != null ? userAddress.getFloor() : null;
                if (floor == null) {
                    floor = "";
                }
                return TextFieldStates.textFieldValueState(floor);
            default:
                ((Function0) this.address).invoke();
                return Unit.INSTANCE;
        }
    }
}

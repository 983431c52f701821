package app.address.picker;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import com.alvora.tbapp.features.location.models.user.UserAddress;

import je0.h0_2;

import ve0.p_2;

/**
 * Calls AddressScreen with the captured address and AddressActions.
 */
public final class AddressEditorContent implements p_2 {
    public final UserAddress $address;
    public final AddressActions $sheet;

    /**
     * Only the address and actions are kept.
     */
    public AddressEditorContent(UserAddress userAddress, AddressActions addressActions, int i) {
        this.$address = userAddress;
        this.$sheet = addressActions;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r_2 composerFactory = (r_2) obj;
        ((Integer) obj2).intValue();
        // AddressScreen always gets i3_2.b(1).
        AddressPage.AddressScreen(this.$address, this.$sheet, composerFactory, i3_2.b(1));
        return h0_2.a;
    }
}

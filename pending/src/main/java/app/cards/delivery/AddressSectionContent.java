package app.cards.delivery;

import androidx.compose.runtime.r_2;
import androidx.compose.runtime.i3_2;

import com.alvora.tbapp.features.location.models.user.UserAddress;

import je0.h0_2;

import ve0.p_2;
import ve0.a_2;

/**
 * Calls AddressItem with the captured address, editable flag and change callback.
 */
public final class AddressSectionContent implements p_2 {
    public final boolean $isEditable;
    public final UserAddress $pickerAddress;
    public final a_2 $onAddressChanged;

    /**
     * Only the first three arguments are kept.
     */
    public AddressSectionContent(UserAddress userAddress, boolean isEditable, a_2 function0, int i) {
        this.$pickerAddress = userAddress;
        this.$isEditable = isEditable;
        this.$onAddressChanged = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r_2 composerFactory = (r_2) obj;
        ((Integer) obj2).intValue();
        // AddressItem always receives i3_2.b(1), whatever flag word this call was given.
        AddressCardDeliveryUiKt.AddressItem(this.$pickerAddress, this.$isEditable, this.$onAddressChanged, composerFactory, i3_2.b(1));
        return h0_2.a;
    }
}

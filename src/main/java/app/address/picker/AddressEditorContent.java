/*
 * Renders AddressPage.AddressScreen for the captured UserAddress and AddressActions, using the
 * composer this call receives. It ignores the Integer flags argument and returns Unit.INSTANCE.
 */
package app.address.picker;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.alvora.tbapp.features.location.models.user.UserAddress;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class AddressEditorContent implements Function2 {
    public final UserAddress $address;
    public final AddressActions $sheet;

    /**
     * The trailing int is accepted but not stored.
     */
    public AddressEditorContent(UserAddress userAddress, AddressActions addressActions, int i) {
        this.$address = userAddress;
        this.$sheet = addressActions;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composerFactory = (Composer) obj;
        ((Integer) obj2).intValue();
        // AddressScreen always gets RecomposeScopeImplKt.updateChangedFlags(1).
        AddressPage.AddressScreen(this.$address, this.$sheet, composerFactory, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}

package app.address.picker;

import androidx.compose.runtime.e2_2;
import androidx.compose.runtime.r_2;

import com.alvora.tbapp.features.location.models.user.UserAddress;

import sdk.init.x0_2;

import app.ui.shared.p3_2;

import app.lambdas.yh_2;

import je0.h0_2;

import ve0.p_2;

/**
 * Puts AddressFieldContent inside a yh_2 container. The container is colored with x0_2.f and built
 * on a modifier from p3_2.d and p3_2.e.
 */
public final class AddressPickerContent implements p_2 {
    public final UserAddress $address;
    public final e2_2 $listState;
    public final AddressActions $sheet;

    public AddressPickerContent(UserAddress userAddress, AddressActions addressActions, e2_2 mutableState) {
        this.$address = userAddress;
        this.$sheet = addressActions;
        this.$listState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r_2 composerFactory = (r_2) obj;
        int intValue = ((Integer) obj2).intValue();
        if (composerFactory.t(intValue & 1, (intValue & 3) != 2)) {
            long j = x0_2.f;
            // AddressFieldContent takes address, sheet and list state in that order. The q1.k.b
            // key stays fixed across calls.
            yh_2.a(p3_2.e(p3_2.d(x1.j_2.a_2.a, 1.0f), 80), null, j, 0L, 0.0f, 12, null, q1.k.b(445687686, new AddressFieldContent(this.$address, this.$sheet, this.$listState), composerFactory), composerFactory, 12779910, 90);
        } else {
            composerFactory.H();
        }
        return h0_2.a;
    }
}

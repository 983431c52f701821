/*
 * Wraps address-picker content in a single yh_2.a call whenever the composer agrees the body must
 * run, and otherwise skips the group. The body is an AddressFieldContent built from the same
 * address, actions and list state this object holds. The value returned is always Unit.INSTANCE.
 */
package app.address.picker;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import com.alvora.tbapp.features.location.models.user.UserAddress;

import sdk.init.x0_2;

import app.ui.shared.p3_2;

import app.lambdas.yh_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class AddressPickerContent implements Function2 {
    public final UserAddress $address;
    public final MutableState $listState;
    public final AddressActions $sheet;

    public AddressPickerContent(UserAddress userAddress, AddressActions addressActions, MutableState mutableState) {
        this.$address = userAddress;
        this.$sheet = addressActions;
        this.$listState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composerFactory = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The first argument is false exactly when (intValue & 3) == 2. For example, 6 & 3 = 2
        // gives false, while 7 & 3 = 3 gives true. Bit 0 goes in as the second argument.
        if (composerFactory.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            long j = x0_2.f;
            // The three constructor values reach AddressFieldContent unchanged, and q1.k.b wraps
            // it under key 445687686 before yh_2.a receives it.
            yh_2.a(p3_2.e(p3_2.d(x1.j_2.a_2.a, 1.0f), 80), null, j, 0L, 0.0f, 12, null, q1.k.b(445687686, new AddressFieldContent(this.$address, this.$sheet, this.$listState), composerFactory), composerFactory, 12779910, 90);
        } else {
            composerFactory.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

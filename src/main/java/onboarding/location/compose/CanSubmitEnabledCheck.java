/*
 * Returns true only when isOpen holds true and the address list is non-empty; for example, open
 * with an empty list gives false.
 */
package onboarding.location.compose;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class CanSubmitEnabledCheck implements Function0 {
    public final MutableState addresses;
    public final MutableState isOpen;

    public CanSubmitEnabledCheck(MutableState isOpen, MutableState addresses) {
        this.isOpen = isOpen;
        this.addresses = addresses;
    }

    @Override
    public final Object invoke() {
        // && stops early, so addresses is not read while isOpen is false; a null value in either
        // state throws.
        return Boolean.valueOf(((Boolean) this.isOpen.getValue()).booleanValue() && !((List) this.addresses.getValue()).isEmpty());
    }
}

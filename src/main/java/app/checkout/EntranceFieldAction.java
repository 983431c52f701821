/*
 * Serves four actions picked by kind, each casting target to its own type. Kind 0 builds the
 * entrance text field state from a possibly null UserAddress, and kind 1 runs a Function0. Kind 2
 * hides the address form held in a MutableState, and other kinds send Dismiss to a password view
 * model.
 */
package app.checkout;


import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import com.alvora.tbapp.features.location.models.user.UserAddress;

import onboarding.location.compose.LocationOnboardingKt;
import app.password2.UiEvent;
import password.update.viewmodel.BaseUpdatePasswordViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EntranceFieldAction implements Function0 {

    public final int kind;
    public final Object target;

    public EntranceFieldAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                UserAddress userAddress = (UserAddress) this.target;
                // A null address and a null entrance both fall back to an empty string.
                String entrance = userAddress != null ? userAddress.getEntrance() : null;
                if (entrance == null) {
                    entrance = "";
                }
                return TextFieldStates.textFieldValueState(entrance);
            case 1:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            case 2:
                LocationOnboardingKt.setShowAddressForm((MutableState) this.target, false);
                return Unit.INSTANCE;
            default:
                ((BaseUpdatePasswordViewModel) this.target).handleIntent(UiEvent.Dismiss.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}

/*
 * One Function0 class serves two callbacks chosen by kind: kind 0 triggers a back press on the
 * CreditCardFragment's activity, and any other kind sends RegisterClicked to a
 * RegisterBaseViewModel.
 */
package creditcard;

import androidx.fragment.app.Fragment;

import com.alvora.tbapp.features.cards.creditcard.CreditCardFragment;

import app.registration.state.RegisterEvent;

import app.registration.viewmodel.RegisterBaseViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class BackPressLambda implements Function0 {
    public final int kind;
    public final Object owner;

    public BackPressLambda(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public Object invoke() {
        int kind = this.kind;
        Object owner = this.owner;
        // owner must match kind, or the cast throws ClassCastException; CreditCardContent, for
        // example, passes its fragment with kind 0.
        switch (kind) {
            case 0:
                Fragment host = ((CreditCardFragment) owner);
                host.requireActivity().onBackPressed();
                return Unit.INSTANCE;
            default:
                ((RegisterBaseViewModel) owner).onEvent(RegisterEvent.RegisterClicked.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}

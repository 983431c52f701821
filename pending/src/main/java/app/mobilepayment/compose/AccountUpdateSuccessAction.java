/*
 * Holds one untyped target and an int variant, and on invoke casts the target to the type that
 * variant expects, runs one action and returns Unit. Variant 0 passes false to a one-argument
 * callback, variant 1 notifies the fragment's shared account-update view model, and any other
 * variant runs the target as a zero-argument callback.
 */
package app.mobilepayment.compose;

import app.account.SharedAccountUpdateViewModel;

import com.alvora.tbapp.features.activation.success.AccountUpdateSuccessFragment;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AccountUpdateSuccessAction implements Function0 {
    public final int variant;
    public final Object target;

    /**
     * Each case casts the target without a check, so a target whose type does not fit its variant
     * throws ClassCastException on invoke.
     */
    public AccountUpdateSuccessAction(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    // The variant selects which captured action runs.
    @Override
    public final Object invoke() {
        int variant = this.variant;
        Object target = this.target;
        switch (variant) {
            case 0:
                ((Function1) target).invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                ((SharedAccountUpdateViewModel) ((Lazy) ((AccountUpdateSuccessFragment) target).accountUpdateViewModel).getValue()).onAccountUpdated();
                return Unit.INSTANCE;
            default:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
        }
    }
}

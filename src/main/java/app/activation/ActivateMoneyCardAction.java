/*
 * A zero-argument action whose behaviour depends on kind, with target holding a fragment, a
 * MutableState or a Function0 to match.
 */
package app.activation;

import androidx.compose.runtime.MutableState;

import com.alvora.tbapp.features.cards.moneycard.add.ActivateMoneyCardFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ActivateMoneyCardAction implements Function0 {
    public final int kind;
    public final Object target;

    @Override
    public final Object invoke() {
        // Kind 0 returns the fragment's cardType, kind 1 sets the MutableState value to false, and any
        // other kind invokes target.
        switch (this.kind) {
            case 0:
                // Arguments are parsed from the fragment's bundle on each call, and
                // requireArguments throws IllegalStateException if the fragment has none.
                return ActivateMoneyCardFragmentArgs.fromBundle(((ActivateMoneyCardFragment) this.target).requireArguments()).getCardType();
            case 1:
                ((MutableState) this.target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
        }
    }

    /**
     * Argument order is target then kind; a target of the wrong type for its kind fails with
     * ClassCastException in invoke.
     */
    public ActivateMoneyCardAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}

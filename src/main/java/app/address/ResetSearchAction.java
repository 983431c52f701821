/*
 * Function0 that performs one of two resets, chosen by kind. Kind 0 calls onDismiss on the
 * callbacks and then sets the state to false. Any other kind clears the query state and sends an
 * empty query to an AlsaViaViewModelBase.
 */
package app.address;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import app.alsavia.viewmodel.AlsaViaViewModelBase;

import onboarding.location.compose.LocationOnboardingKt;

import kotlin.jvm.functions.Function0;

/**
 * state holds a different type per kind: a Boolean for kind 0 and a TextFieldValue query for any other
 * kind.
 */
public final class ResetSearchAction implements Function0 {
    /**
     * Fixed at construction; only the values 0 and not-0 lead to different behaviour.
     */
    public final int kind;
    public final Object target;
    public final MutableState state;

    public ResetSearchAction(Object targetObject, MutableState state, int kind) {
        this.kind = kind;
        this.target = targetObject;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((AddressSearchCallbacks) this.target).onDismiss();
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            // Any kind other than 0 lands here, so target must be an AlsaViaViewModelBase or the
            // cast throws. The query state is cleared before the view model receives the empty
            // query.
            default: // kind == 1
                AlsaViaViewModelBase viewModel = (AlsaViaViewModelBase)this.target;
                this.state.setValue(LocationOnboardingKt.emptySearchText());
                viewModel.onSearchQueryChanged("");
                return Unit.INSTANCE;
        }
    }
}

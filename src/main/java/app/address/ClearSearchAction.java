/*
 * Clear action that resets the search in four steps. It sets the first state to false, empties the
 * query text, asks the view model to search for an empty string with true, and sets the loading
 * state to true.
 */
package app.address;

import app.location.addresses2.AddressesViewModelBase;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import onboarding.location.compose.LocationOnboardingKt;

import kotlin.jvm.functions.Function0;

public final class ClearSearchAction implements Function0 {
    public final AddressesViewModelBase viewModel;
    public final MutableState state;
    public final MutableState queryState;
    public final MutableState loadingState;

    public ClearSearchAction(AddressesViewModelBase addressesViewModelBase, MutableState state, MutableState queryState, MutableState loadingState) {
        this.viewModel = addressesViewModelBase;
        this.state = state;
        this.queryState = queryState;
        this.loadingState = loadingState;
    }

    @Override
    public final Object invoke() {
        this.state.setValue(Boolean.FALSE);
        this.queryState.setValue(LocationOnboardingKt.emptySearchText());
        // A literal empty string is passed here. SearchClearAction, by contrast, reads the text
        // back from the query state after clearing it.
        this.viewModel.setAddressSearch("", true);
        this.loadingState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}

/*
 * Clear action that sets the first state to false, resets the query to empty text, and sends the
 * resulting text to the view model's address search with true.
 */
package app.address;

import app.location.addresses2.AddressesViewModelBase;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import onboarding.location.compose.LocationOnboardingKt;

import kotlin.jvm.functions.Function0;

public final class SearchClearAction implements Function0 {
    public final AddressesViewModelBase viewModel;
    public final MutableState state;
    public final MutableState query;

    public SearchClearAction(AddressesViewModelBase addressesViewModelBase, MutableState state, MutableState query) {
        this.viewModel = addressesViewModelBase;
        this.state = state;
        this.query = query;
    }

    @Override
    public final Object invoke() {
        this.state.setValue(Boolean.FALSE);
        this.query.setValue(LocationOnboardingKt.emptySearchText()); // Clear query state

        // The query is read back after the reset, so the text sent is whatever emptySearchText
        // holds. The value must be a TextFieldValue or the cast throws.
        String currentQueryText = ((androidx.compose.ui.text.input.TextFieldValue) this.query.getValue()).getText(); // Access the text property
        this.viewModel.setAddressSearch(currentQueryText, true);

        return Unit.INSTANCE;
    }
}

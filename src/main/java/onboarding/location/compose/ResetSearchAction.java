/*
 * Resets the address search in a fixed order. It clears the isSearching flag through
 * setShowAddressForm, restores the empty search text, clears the view model's search and finally
 * sets isReset to true.
 */
package onboarding.location.compose;

import androidx.compose.runtime.MutableState;

import app.location.addresses2.AddressesViewModelBase;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetSearchAction implements Function0 {
    public final MutableState isSearching;
    public final MutableState isReset;
    public final AddressesViewModelBase searchRepository;
    public final MutableState searchText;

    public ResetSearchAction(
        AddressesViewModelBase searchRepository,
        MutableState isSearching,
        MutableState searchText,
        MutableState isReset) {
        this.searchRepository = searchRepository;
        this.isSearching = isSearching;
        this.searchText = searchText;
        this.isReset = isReset;
    }

    @Override
    public final Object invoke() {
        LocationOnboardingKt.setShowAddressForm(this.isSearching, false);
        // Same empty TextFieldValue as EmptyAddressStateSupplier.
        this.searchText.setValue(LocationOnboardingKt.emptySearchText());
        // The view-model search is cleared after the local text, so both hold an empty query
        // before isReset is raised.
        this.searchRepository.setAddressSearch("", false);
        this.isReset.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}

/*
 * Starts an address search for the stored request. It marks isSubmitted true and sets the
 * isLoading flag through setShowLanguageMenu. It then asks the view model to search with the
 * request and null as the second argument.
 */
package onboarding.location.compose;

import androidx.compose.runtime.MutableState;

import app.location.addresses2.AddressesViewModelBase;
import app.location.helper.LocationHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowSubmitAction implements Function0 {
    public final MutableState isLoading;
    public final LocationHelper request;
    public final AddressesViewModelBase searchRepository;
    public final MutableState isSubmitted;

    public ShowSubmitAction(
        AddressesViewModelBase searchRepository, LocationHelper request, MutableState isSubmitted, MutableState isLoading) {
        this.searchRepository = searchRepository;
        this.request = request;
        this.isSubmitted = isSubmitted;
        this.isLoading = isLoading;
    }

    @Override
    public final Object invoke() {
        // Both flags are written before the search is requested, so anything the request does
        // synchronously already sees them set.
        this.isSubmitted.setValue(Boolean.TRUE);
        LocationOnboardingKt.setShowLanguageMenu(this.isLoading, true);
        this.searchRepository.onAddressSearchRequested(this.request, null);
        return Unit.INSTANCE;
    }
}

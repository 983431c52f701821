/*
 * Zero-argument callback that resets the search: it stores LocationOnboardingKt.emptySearchText()
 * in the query state, then reports an empty query string to the view model, and returns Unit.
 */
package app.restaurant.search;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import app.alsavia.viewmodel.AlsaViaViewModelBase;

import onboarding.location.compose.LocationOnboardingKt;

public final class ResetSearchAction implements Function0 {
    public final MutableState queryState;
    public final AlsaViaViewModelBase searchViewModel;

    public ResetSearchAction(AlsaViaViewModelBase searchViewModel, MutableState queryState) {
        this.searchViewModel = searchViewModel;
        this.queryState = queryState;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object emptyText = LocationOnboardingKt.emptySearchText();
        // The state is written before the view model is told, so the field already holds the empty
        // text when onSearchQueryChanged runs.
        this.queryState.setValue(emptyText);
        this.searchViewModel.onSearchQueryChanged("");
        return Unit.INSTANCE;
    }
}

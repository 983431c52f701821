/*
 * Captures the arguments of a LocationSelectionScreen call and replays them when invoked with a
 * Composer. The nine stored values are passed back in the same order the constructor received
 * them.
 */
package onboarding.location.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import java.util.List;

import app.location.addresses2.AddressesViewModelBase;
import app.location.helper.LocationHelper;
import app.model.language.LanguageItem;
import app.onboarding.OnBoardingCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListContentWrapper implements Function2 {
    public final LanguageItem title;
    public final boolean isEnabled;
    public final AddressesViewModelBase repository;
    public final LocationHelper request;
    public final OnBoardingCallbacks navigator;
    /**
     * The same List object that was passed in, so later changes to that list appear in the replay.
     */
    public final List addresses;
    public final boolean isVisible;
    public final Function1 onDone;
    /**
     * isEnabled, isVisible and showBack are three adjacent booleans, so mixing up their positions
     * in the constructor still compiles.
     */
    public final boolean showBack;

    public ListContentWrapper(LanguageItem title, AddressesViewModelBase repository, LocationHelper request,
                               List addresses, OnBoardingCallbacks navigator, Function1 onDone,
                               boolean isEnabled, boolean isVisible, boolean showBack, int changed) {
        this.title = title;
        this.repository = repository;
        this.request = request;
        this.addresses = addresses;
        this.navigator = navigator;
        this.onDone = onDone;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.showBack = showBack;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composerFactory = (Composer) obj;
        ((Number) obj2).intValue();
        // The int given to invoke is dropped, and the mask is rebuilt from the force bit 1 alone
        // rather than from the caller's original mask.
        LocationOnboardingKt.LocationSelectionScreen(this.title, this.repository, this.request, this.addresses, this.navigator, this.onDone, this.isEnabled, this.isVisible, this.showBack, composerFactory, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}

/*
 * Handles a click on a found address. It marks loading, then, if an address is selected, passes it
 * to two view-model methods, sends an analytics event and finally invokes the navigator's entries
 * callback.
 */
package onboarding.location.compose;

import androidx.compose.runtime.MutableState;

import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseEventName;
import com.alvora.tbapp.features.location.models.user.UserAddress;

import analytics2.AnalyticsEvent;
import analytics2.TrackerType;

import app.tracking.AnalyticsDispatcher;
import app.location.addresses2.AddressesViewModelBase;
import app.onboarding.OnBoardingCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FindResultClickAction implements Function0 {
    public final MutableState isLoading;
    public final AddressesViewModelBase findResultsCallback;
    public final MutableState selectedAddress;
    public final OnBoardingCallbacks navigator;

    public FindResultClickAction(
        MutableState isLoading,
        MutableState selectedAddress,
        AddressesViewModelBase findResultsCallback,
        OnBoardingCallbacks navigator) {
        this.isLoading = isLoading;
        this.selectedAddress = selectedAddress;
        this.findResultsCallback = findResultsCallback;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        // Loading is set before the null check, so it becomes true even when selectedAddress holds
        // null and none of the later steps run.
        this.isLoading.setValue(Boolean.TRUE);
        UserAddress address = (UserAddress) this.selectedAddress.getValue();
        if (address != null) {
            // onAddressClicked runs before editAddress, and both receive the same address object.
            this.findResultsCallback.onAddressClicked(address);
            this.findResultsCallback.editAddress(address);
            // The event is named by FIND_RES_CLICK and goes only to the Firebase tracker type.
            AnalyticsDispatcher.dispatch(
                new AnalyticsEvent(FirebaseEventName.FIND_RES_CLICK.getEventName(), new TrackerType[]{TrackerType.FIREBASE_TRACKER_TYPE}));
            // getEntries returns a callback that is invoked here as the last step, after the
            // analytics dispatch.
            this.navigator.getEntries().invoke();
        }

        return Unit.INSTANCE;
    }
}

/*
 * Runs one of three actions chosen by actionType, treating payload as whatever that action needs.
 * Type 1 returns a UserAddressDao; every other type returns Unit.
 */
package onboarding.location.compose;

import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseEventName;
import com.alvora.tbapp.application.database.AlvoRaDatabase_Impl;

import analytics2.AnalyticsEvent;
import analytics2.TrackerType;

import app.tracking.AnalyticsDispatcher;
import app.db.useraddress.UserAddressDao;
import app.onboarding.OnBoardingCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MultiActionRunnable implements Function0 {
    public final int actionType;
    public final Object payload;

    /**
     * The navigator parameter becomes payload for every type, not only navigation. Its runtime
     * type must match the type given, or invoke throws ClassCastException.
     */
    public MultiActionRunnable(Object navigator, int type) {
        this.actionType = type;
        this.payload = navigator;
    }

    @Override
    public final Object invoke() {
        switch (this.actionType) {
            case 0:
                // The HAVE_ACCOUNT_CLICK event is sent to the Firebase tracker before onSkip is
                // called with false.
                AnalyticsDispatcher.dispatch(
                    new AnalyticsEvent(
                        FirebaseEventName.HAVE_ACCOUNT_CLICK.getEventName(),
                        new TrackerType[]{TrackerType.FIREBASE_TRACKER_TYPE}));
                ((OnBoardingCallbacks) this.payload).getOnSkip().invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                AlvoRaDatabase_Impl db = (AlvoRaDatabase_Impl) this.payload;
                // A new DAO is built from the given database on every call; nothing is cached.
                return new UserAddressDao(db);
            default:
                ((Function0) this.payload).invoke();
                return Unit.INSTANCE;
        }
    }
}

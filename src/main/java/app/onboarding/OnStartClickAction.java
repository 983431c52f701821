/*
 * Kind 0 logs the onboarding start click to Firebase and then calls the wrapped Function1 with
 * true. Any other kind just runs the wrapped Function0. Both branches return Unit.
 */
package app.onboarding;

import app.tracking.AnalyticsDispatcher;

import analytics2.AnalyticsEvent;
import analytics2.TrackerType;

import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseEventName;

import kotlin.Function;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OnStartClickAction implements Function0 {

    public final int kind;

    public final Function target;

    public OnStartClickAction(Function target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Function actionTarget = this.target;
        switch (kind) {
            case 0: {
                    Function1 callback = (Function1) actionTarget;
                    AnalyticsDispatcher analyticsDispatcher = AnalyticsDispatcher.instance;
                    // The event carries the start-click event name and targets only the Firebase
                    // tracker type.
                    AnalyticsEvent event = new AnalyticsEvent(
                            FirebaseEventName.ONBOARDING_START_CLICK.getEventName(),
                            new TrackerType[]{TrackerType.FIREBASE_TRACKER_TYPE});
                    // The event is dispatched before the callback runs, so it is recorded even if
                    // the callback throws.
                    AnalyticsDispatcher.dispatch(event);
                    callback.invoke(Boolean.TRUE);
                    return Unit.INSTANCE;
                }
            // Every kind other than 0 needs a Function0 target; a Function1 here fails at the cast
            // with ClassCastException.
            default: {
                    Function0 action = (Function0) actionTarget;
                    action.invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}

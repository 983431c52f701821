/*
 * Zero-argument action whose kind picks the work. Kind 0 derives a value from a
 * TextActionModeHost's coordinates provider and a w0.i_2 scope. Every other kind hands a coupon's
 * formatted info to a callback and then logs an analytics event.
 */
package app.ui.actions;

import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseEventName;
import com.alvora.tbapp.features.order.pre.checkout.coupon.models.UserDiscountCoupon;

import app.tracking.AnalyticsDispatcher;
import analytics2.AnalyticsEvent;
import analytics2.TrackerType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionInvoker implements Function0 {

    public final int kind;
    public final Object first;
    public final Object second;

    public ActionInvoker(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        int k = this.kind;
        Object s = this.second;
        Object f = this.first;
        switch (k) {
            case 0: {
                TextActionModeHost host = (TextActionModeHost) f;
                w0.i_2 scope = (w0.i_2) s;
                Object rawValue = host.coordinatesProvider.invoke();
                // The provider result is cast to v2.z_2 unconditionally. It is kept only when its
                // d() is true, and is null otherwise.
                v2.z_2 value = !((v2.z_2) rawValue).d() ? null : (v2.z_2) rawValue;
                // With no kept value the constant d2.e_2.e is returned. Otherwise scope.U(value)
                // is applied to value.f0(0L).
                return (value == null) ? d2.e_2.e : scope.U(value).i(value.f0(0L));
            }
            default: {
                Function1 callback = (Function1) f;
                UserDiscountCoupon coupon = (UserDiscountCoupon) s;
                // The callback runs first, so if it throws, no analytics event is sent.
                callback.invoke(coupon.getFormattedInfo());
                AnalyticsDispatcher instance = AnalyticsDispatcher.instance;
                // Sends the HAS_CLICKED_COUPON_DETAILS_IN_BENEFITS event name to exactly one
                // tracker type, FIREBASE_TRACKER_TYPE.
                AnalyticsDispatcher.dispatch(new AnalyticsEvent(FirebaseEventName.HAS_CLICKED_COUPON_DETAILS_IN_BENEFITS.getEventName(), new TrackerType[]{ TrackerType.FIREBASE_TRACKER_TYPE }));
                return Unit.INSTANCE;
            }
        }
    }
}

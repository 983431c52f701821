/*
 * Runs when invoked with no arguments. It reads the current OTLRuleParams from limitsState and, if
 * there is an active rule, passes it to the presenter's updateRule. It then dispatches an
 * analytics event recording which of the three limits are set. The event is sent whether or not a
 * rule was applied.
 */
package app.moneycard.limits;

import androidx.compose.runtime.MutableState;

import analytics2.AnalyticsEvent;
import analytics2.TrackerType;

import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseAppParams;
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseEventName;
import com.alvora.tbapp.features.cards.moneycard.models.OTLRuleBody;

import kotlin.collections.MapsKt;

import app.moneycard4.MoneyCardViewModel;

import moneycard.otl.OTLRuleParams;

import app.tracking.AnalyticsDispatcher;

public final class OtlSetupTracker implements kotlin.jvm.functions.Function0 {
    public final MoneyCardViewModel presenter;
    public final MutableState limitsState;

    public OtlSetupTracker(MoneyCardViewModel moneyCardViewModel, MutableState mutableState) {
        this.presenter = moneyCardViewModel;
        this.limitsState = mutableState;
    }

    @Override
    public Object invoke() {
        // The state is read at invoke time, not at construction, so the latest limits are used.
        OTLRuleParams oTLRuleParams = (OTLRuleParams) this.limitsState.getValue();
        OTLRuleBody oTLRuleBody = oTLRuleParams.getActiveRule();
        // When getActiveRule returns null, updateRule is skipped but tracking still happens.
        if (oTLRuleBody != null) {
            this.presenter.updateRule(oTLRuleBody);
        }
        AnalyticsDispatcher analyticsDispatcher = AnalyticsDispatcher.INSTANCE;
        // Each flag is true only for a strictly positive limit. For example, single 500.0, daily
        // 0.0 and monthly -1.0 give true, false, false. The event goes to FIREBASE_TRACKER_TYPE
        // alone.
        AnalyticsDispatcher.dispatch(new AnalyticsEvent(FirebaseEventName.HAS_SETUP_OTL_IN_CARD_MANAGEMENT.getEventName(), MapsKt.mapOf(
                new kotlin.Pair<>(FirebaseAppParams.CC_TRANSACTION_LIMIT_ENABLED.getParam(), Boolean.valueOf(oTLRuleParams.getSingleLimit() > 0.0d)),
                new kotlin.Pair<>(FirebaseAppParams.CC_DAILY_LIMIT_ENABLED.getParam(), Boolean.valueOf(oTLRuleParams.getDailyLimit() > 0.0d)),
                new kotlin.Pair<>(FirebaseAppParams.CC_MONTHLY_LIMIT_ENABLED.getParam(), Boolean.valueOf(oTLRuleParams.getMonthlyLimit() > 0.0d))), new TrackerType[]{TrackerType.FIREBASE_TRACKER_TYPE}));
        return kotlin.Unit.INSTANCE;
    }
}

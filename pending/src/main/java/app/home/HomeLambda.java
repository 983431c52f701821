/*
 * One no-argument function class serves two actions picked by kind. Kind 0 builds a CardSection
 * from a HomeState's cards and its session title. Any other kind stores true in the activity's
 * rooted-device notice preference and returns Unit. The captured object must be the type its kind
 * expects, or the cast throws.
 */
package app.home;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import com.alvora.tbapp.features.home.HomeNavigationActivity;

public final class HomeLambda implements Function0 {
    public final int kind;
    public final Object captured;

    public HomeLambda(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                HomeState homeState = (HomeState) this.captured;
                return new CardSection(homeState.cards, homeState.session.title);
            default:
                HomeNavigationActivity activity = (HomeNavigationActivity) this.captured;
                activity.rootedDeviceNoticePreference.setValue(activity, HomeNavigationActivity.delegates[1], Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}

package app.home;

import com.alvora.tbapp.features.home.HomeNavigationActivity;

import je0.h0_2;

public final class HomeLambda implements ve0.a_2 {
    public final int kind;
    public final Object captured;

    public HomeLambda(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        // Kind picks the body and fixes the type of captured: 0 needs a HomeState, any other kind
        // a HomeNavigationActivity, or the cast throws.
        switch (this.kind) {
            case 0:
                HomeState homeState = (HomeState) this.captured;
                return new CardSection(homeState.cards, homeState.session.title);
            default:
                HomeNavigationActivity activity = (HomeNavigationActivity) this.captured;
                activity.rootedDeviceNoticePreference.setValue(activity, HomeNavigationActivity.delegates[1], Boolean.TRUE);
                return h0_2.a;
        }
    }
}

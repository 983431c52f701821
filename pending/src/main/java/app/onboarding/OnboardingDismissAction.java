package app.onboarding;

import androidx.compose.runtime.MutableState;

import com.alvora.tbapp.features.onboarding.OnBoardingNavigationActivity;

import core.Unit;

import functions.Function0;

import reflect.KProperty;

/**
 * Two callbacks share this class, picked by kind. Kind 0 dismisses through the activity's view
 * model. Any other kind sets the held MutableState to false.
 */
public final class OnboardingDismissAction implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    public OnboardingDismissAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                // Kind 0 needs target to be an OnBoardingNavigationActivity, or this cast throws.
                OnBoardingNavigationActivity this$0 = (OnBoardingNavigationActivity) obj;
                this$0.getViewModel().onDismiss();
                return Unit.INSTANCE;
            default:
                ((MutableState) obj).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}

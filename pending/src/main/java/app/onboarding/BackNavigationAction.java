/*
 * Back-navigation thunk selected by kind. Kind 0 tells the onboarding activity's update view model
 * about back navigation and returns Unit. Any other kind passes the wrapped Function0 to
 * AnswerInfoDialogKt.c and returns whatever that call returns.
 */
package app.onboarding;

import com.alvora.tbapp.features.onboarding.OnBoardingNavigationActivity;

import kotlin.reflect.KProperty;

import io.intercom.android.sdk.m5.conversation.ui.components.AnswerInfoDialogKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class BackNavigationAction implements Function0 {

    public final int kind;

    public final Object target;

    public BackNavigationAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                OnBoardingNavigationActivity activity = (OnBoardingNavigationActivity) target;
                activity.getUpdateViewModel().onBackNavigation();
                return Unit.INSTANCE;
            // The default branch covers every kind except 0, so the target must be a Function0.
            default:
                Function0 action = (Function0) target;
                return AnswerInfoDialogKt.c(action);
        }
    }
}

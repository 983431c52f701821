/*
 * Wraps a Function0, runs it on each invoke and always returns Unit, dropping the wrapped
 * function's own result.
 */
package app.onboarding;

import com.alvora.tbapp.features.onboarding.OnBoardingNavigationActivity;

import kotlin.reflect.KProperty;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class DelegateAction implements Function0 {

    public final Function0 action;

    public DelegateAction(Function0 onDismiss) {
        this.action = onDismiss;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}

/*
 * Runs the wrapped Function0 and returns Unit, dropping its result. LanguageDialogContent
 * remembers one of these as its confirm handler.
 */
package app.onboarding;

import com.alvora.tbapp.features.onboarding.OnBoardingNavigationActivity;

import kotlin.reflect.KProperty;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ForwardAction2
        implements
        Function0 {

    public final Function0 action;

    public ForwardAction2(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}

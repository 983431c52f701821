/*
 * Receives an UpdatePriority and notifies the activity's update view model by calling
 * onUpdatePriority, then returns Unit.
 */
package app.onboarding;

import com.alvora.tbapp.features.appupdate.models.UpdatePriority;
import com.alvora.tbapp.features.onboarding.OnBoardingNavigationActivity;

import kotlin.reflect.KProperty;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class UpdatePriorityHandler
        implements Function1 {

    public final OnBoardingNavigationActivity activity;

    public UpdatePriorityHandler(OnBoardingNavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException for any other argument type; onUpdatePriority is
        // called with no arguments.
        UpdatePriority update = (UpdatePriority) obj;
        this.activity.getUpdateViewModel().onUpdatePriority();
        return Unit.INSTANCE;
    }
}

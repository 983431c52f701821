/*
 * No-argument action whose kind selects the call made on target. Kind 0 passes target as a
 * LocationListLambda to LocationListUpdater.update, and any other kind invokes it as a Function1
 * with Boolean.TRUE. A target of the wrong type for its kind throws ClassCastException.
 */
package app.task;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import updates.LocationListUpdater;

public final class TaskAction implements Function0 {
    public final int kind;
    public final Object target;

    public TaskAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                LocationListUpdater.update((LocationListLambda) target);
                return Unit.INSTANCE;
            }
            default: {
                ((Function1) target).invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Zero-argument callback switched by an int variant: variant 0 passes true to a one-argument
 * callback, and any other variant asks the captured view model to clear its search. Both paths
 * return Unit.
 */
package app.mobilepayment.compose;

import app.alsavia.viewmodel.AlsaViaViewModelBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ShowDialogAction implements Function0 {
    public final int variant;
    public final Object target;

    /**
     * The target is cast when invoke runs, so its type must fit the variant.
     */
    public ShowDialogAction(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    // The variant selects which captured action runs.
    @Override
    public final Object invoke() {
        int variant = this.variant;
        Object target = this.target;
        switch (variant) {
            case 0:
                ((Function1) target).invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                ((AlsaViaViewModelBase) target).onClearSearch();
                return Unit.INSTANCE;
        }
    }
}

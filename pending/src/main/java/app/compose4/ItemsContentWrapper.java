/*
 * Holds a content callback and a list, and each time it is invoked with a composer it calls
 * MobilePaymentTourKt.showMobilePaymentTour with both, then returns Unit.
 */
package app.compose4;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ItemsContentWrapper implements Function2 {
    /**
     * Passed unchanged as the first argument of showMobilePaymentTour.
     */
    public final Function0 content;
    public final List items;

    public ItemsContentWrapper(Function0 content, List items, int changed) {
        this.content = content;
        this.items = items;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The first argument must be a Composer; anything else throws ClassCastException before
        // showMobilePaymentTour is reached.
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Always passes the fixed value 1 through RecomposeScopeImplKt.b, independent of the incoming changed
        // value.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        MobilePaymentTourKt.showMobilePaymentTour(this.content, this.items, composer, changed);
        return Unit.INSTANCE;
    }
}

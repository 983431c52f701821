/*
 * Restart lambda for a composable payment card container: it holds the container's arguments and,
 * when Compose calls it again with a composer, re-invokes PaymentCardContainer with the same
 * enabled flag, click handler and content.
 */
package app.mobilepayment.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PaymentCardWrapper implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;
    public final Function1 content;
    public final int changed;

    public PaymentCardWrapper(boolean enabled, Function0 onClick, Function1 content, int changed) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The stored flags are ORed with 1 before updateChangedFlags adjusts them for the
        // restarted call, e.g. a stored 4 becomes 5, and 5 stays 5.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        CashierEmptyStateScreens.PaymentCardContainer(this.enabled, this.onClick, this.content, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

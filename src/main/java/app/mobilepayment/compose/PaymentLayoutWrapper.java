/*
 * Restart lambda for a clickable card laid out inside a constraint layout: it holds the modifier,
 * layout scope, enabled flag and click handler, and when Compose invokes it with a composer it
 * calls ClickableCard again with them.
 */
package app.mobilepayment.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.constraintlayout.compose.ConstraintLayoutScope;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PaymentLayoutWrapper implements Function2 {
    public final Modifier style;
    public final ConstraintLayoutScope layoutSpec;
    public final boolean enabled;
    public final Function0 onClick;

    /**
     * The trailing int is accepted but not stored.
     */
    public PaymentLayoutWrapper(Modifier style, ConstraintLayoutScope layoutSpec, boolean enabled, Function0 onClick, int changed) {
        this.style = style;
        this.layoutSpec = layoutSpec;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The flags always come from the constant 64 ORed with 1, which is 65, before
        // updateChangedFlags adjusts them.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(64 | 1);
        CashierEmptyStateScreensKt.ClickableCard(this.style, this.layoutSpec, this.enabled, this.onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

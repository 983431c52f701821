package app.mobilepayment.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.layout.LayoutSpec;
import app.ui.CardStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that repeats ClickableCard with the captured style, layout spec, enabled flag and
 * click action.
 */
public final class PaymentLayoutWrapper implements Function2 {
    public final CardStyle style;
    public final LayoutSpec layoutSpec;
    public final boolean enabled;
    public final Function0 onClick;

    public PaymentLayoutWrapper(CardStyle style, LayoutSpec layoutSpec, boolean enabled, Function0 onClick, int changed) {
        this.style = style;
        this.layoutSpec = layoutSpec;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Flags start from the constant 64 with the lowest bit set, giving 65. The changed value
        // given to the constructor is not stored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(64 | 1);
        CashierEmptyStateScreens.ClickableCard(this.style, this.layoutSpec, this.enabled, this.onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

/*
 * Renders the dish info content by passing the stored amount, currency and click callback to
 * showDishInfo. The flags passed to invoke are not read; the flags argument is always
 * updateChangedFlags(1).
 */
package app.dish.additionalinfo;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

public final class MoneyCardAmountContent implements Function2 {
    public final float amount;
    public final String currency;
    public final Function0 onClick;

    /**
     * Only amount, currency and onClick are stored.
     */
    public MoneyCardAmountContent(float amount, String currency, Function0 onClick, int changed) {
        this.amount = amount;
        this.currency = currency;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object flags) {
        final Composer composer = (Composer) composerArg;
        DishInfoDialogKt.showDishInfo(amount, currency, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}

/*
 * Restart lambda for a single money-card row. It captures the context, card, enabled flag, click
 * handler and changed mask, and when Compose invokes it with a composer it calls MoneyCardRow
 * again with those values.
 */
package app.mobilepayment.compose;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentMoneyCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MoneyCardWrapper implements Function2 {
    public final Context context;
    public final MobilePaymentMoneyCard card;
    public final boolean enabled;
    public final Function0 onClick;
    /**
     * Changed mask from the original call; the same stored value is used on every restart.
     */
    public final int changed;

    public MoneyCardWrapper(Context context, MobilePaymentMoneyCard card, boolean enabled, Function0 onClick, int changed) {
        this.context = context;
        this.card = card;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // ORing in 1 before updateChangedFlags adjusts the mask for the restarted call, e.g. a
        // stored 12 becomes 13.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The click handler is passed on as given, so the restarted row calls the same callback.
        CashierEmptyStateScreensKt.MoneyCardRow(this.context, this.card, this.enabled, this.onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

/*
 * Restart lambda that redraws one money-card item: when Compose invokes it with a composer it
 * calls MoneyCardItem again for the captured card.
 */
package app.mobilepayment.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentMoneyCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MoneyCardRow implements Function2 {
    public final MobilePaymentMoneyCard card;

    public MoneyCardRow(MobilePaymentMoneyCard card, int changed) {
        this.card = card;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The flags are fixed, and 1 ORed with 1 stays 1, so each restart begins from the same
        // mask.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1 | 1);
        MoneyCardScreensKt.MoneyCardItem(this.card, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

/*
 * Restart lambda for a single card row. It keeps the card, its selected flag, the select callback
 * and the changed bits, and each invoke redraws CreditCardSectionKtKt.CreditCardSection with them.
 */
package app.jalrotec.creditmanage;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentMoneyCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MoneyCardContentLambda implements Function2 {
    public final MobilePaymentMoneyCard $card;
    public final int $changed;
    public final boolean $isSelected;
    public final Function1 $onSelect;

    public MoneyCardContentLambda(MobilePaymentMoneyCard mobilePaymentMoneyCard, boolean isSelected, Function1 onSelect, int changed) {
        this.$card = mobilePaymentMoneyCard;
        this.$isSelected = isSelected;
        this.$onSelect = onSelect;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Unlike the fixed flags in the other lambdas, the captured changed value is used here.
        // Its lowest bit is set by OR 1 before updateChangedFlags, so a captured 6 becomes 7 and a
        // captured 1 stays 1.
        CreditCardSectionKtKt.CreditCardSection(this.$card, this.$isSelected, this.$onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}

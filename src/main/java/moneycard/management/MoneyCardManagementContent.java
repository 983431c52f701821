/*
 * Composable content for the money card management fragment. It renders renderMoneyCard with the
 * fragment's view model, its money card and the fragment itself, or skips to the group end when
 * the execution test fails.
 */
package moneycard.management;

import androidx.compose.runtime.Composer;

import app.moneycard4.MoneyCardViewModel;

import cards.moneycard.ui.MoneyCardScreenKt;

import com.alvora.tbapp.features.cards.moneycard.management.MoneyCardManagementFragment;
import com.alvora.tbapp.features.cards.moneycard.models.MoneyCard;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class MoneyCardManagementContent implements Function2 {
    public final MoneyCardManagementFragment fragment;

    public MoneyCardManagementContent(MoneyCardManagementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        MoneyCardManagementFragment.Companion companion = MoneyCardManagementFragment.Companion;
        // The first argument is false only when the low two bits are 10 in binary, as with
        // intValue 2 or 6. With 0, 1 or 3 it is true, and bit 0 is passed separately as the second
        // argument.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            MoneyCardManagementFragment moneyCardManagementFragment = this.fragment;
            MoneyCardScreenKt.renderMoneyCard(moneyCardManagementFragment.getViewModel(), moneyCardManagementFragment.getMoneyCard(), moneyCardManagementFragment, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Provides the money card from the fragment's navigation arguments, reading them anew on each
 * invoke rather than capturing the card when the provider is built.
 */
package moneycard.management;

import com.alvora.tbapp.features.cards.moneycard.management.MoneyCardManagementFragment;

import kotlin.jvm.functions.Function0;

public final class ViewStateProvider implements Function0 {
    public final MoneyCardManagementFragment fragment;

    public ViewStateProvider(MoneyCardManagementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.getNavArgs().getMoneyCard();
    }
}

package cards.moneycard.ui;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import java.util.List;

import common.Unit;

import functions.Function2;

import moneycard2.MoneyCardActionCallback;

/**
 * Renders items through renderActionItems with presenter. The list reference is stored as given,
 * not copied here.
 */
public final class MoneyCardListContent implements Function2 {
    public final List items;
    public final MoneyCardActionCallback presenter;

    public MoneyCardListContent(List items, MoneyCardActionCallback presenter, int changed) {
        this.items = items;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object flags) {
        final r_2 composer = (r_2) composerArg;
        // An empty items list is passed straight through. renderActionItems decides what shows
        // then.
        MoneyCardScreenKt.renderActionItems(items, presenter, composer, i3_2.b(1));
        return Unit.INSTANCE;
    }
}

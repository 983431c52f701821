package cards.moneycard.ui;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import app.moneycard4.MoneyCardViewModel;

import common.Unit;

import functions.Function2;

/**
 * Renders the cashier code section from model, which is fixed at construction.
 */
public final class MoneyCardFooterContent implements Function2 {
    public final MoneyCardViewModel model;

    public MoneyCardFooterContent(MoneyCardViewModel model, int changed) {
        this.model = model;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object flags) {
        final r_2 composer = (r_2) composerArg;
        // Runs on every invoke, with no skip check.
        MoneyCardScreenKt.renderGalnoRa(model, composer, i3_2.b(1));
        return Unit.INSTANCE;
    }
}

package cards.moneycard.ui;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import com.alvora.tbapp.features.cards.moneycard.models.MoneyCard;

import common.Unit;

import functions.Function0;

import functions.Function2;

/**
 * Renders one card's details with isEnabled and onClick as they were at construction.
 */
public final class MoneyCardContent implements Function2 {
    public final MoneyCard card;
    public final boolean isEnabled;
    public final Function0 onClick;

    public MoneyCardContent(MoneyCard card, boolean isEnabled, Function0 onClick, int changed) {
        this.card = card;
        this.isEnabled = isEnabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object flags) {
        final r_2 composer = (r_2) composerArg;
        // There is no skip check here, unlike the toggle variant, so renderCardDetails runs on
        // every invoke.
        MoneyCardScreenKt.renderCardDetails(card, isEnabled, onClick, composer, i3_2.b(385));
        return Unit.INSTANCE;
    }
}

/*
 * Renders card details from the stored card, enabled flag and click callback through
 * renderCardDetails. It ignores the flags passed to invoke and always sends
 * updateChangedFlags(385).
 */
package cards.moneycard.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.alvora.tbapp.features.cards.moneycard.models.MoneyCard;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

public final class MoneyCardContent implements Function2 {
    public final MoneyCard card;
    public final boolean isEnabled;
    public final Function0 onClick;

    /**
     * Only card, isEnabled and onClick are stored.
     */
    public MoneyCardContent(MoneyCard card, boolean isEnabled, Function0 onClick, int changed) {
        this.card = card;
        this.isEnabled = isEnabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object flags) {
        final Composer composer = (Composer) composerArg;
        MoneyCardScreenKt.renderCardDetails(card, isEnabled, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(385));
        return Unit.INSTANCE;
    }
}

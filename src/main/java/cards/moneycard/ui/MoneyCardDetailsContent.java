/*
 * Renders the full money card screen by passing the stored view model, card and action callback to
 * renderMoneyCard. The flags given to invoke are not read; updateChangedFlags(1) is always sent.
 */
package cards.moneycard.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.moneycard4.MoneyCardViewModel;

import com.alvora.tbapp.features.cards.moneycard.models.MoneyCard;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import moneycard2.MoneyCardActionCallback;

public final class MoneyCardDetailsContent implements Function2 {
    public final MoneyCardViewModel model;
    public final MoneyCard card;
    public final MoneyCardActionCallback presenter;

    /**
     * The three references are kept as given, so later changes to those objects show on the next
     * invoke.
     */
    public MoneyCardDetailsContent(MoneyCardViewModel model, MoneyCard card, MoneyCardActionCallback presenter, int changed) {
        this.model = model;
        this.card = card;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object flags) {
        final Composer composer = (Composer) composerArg;
        MoneyCardScreenKt.renderMoneyCard(model, card, presenter, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}

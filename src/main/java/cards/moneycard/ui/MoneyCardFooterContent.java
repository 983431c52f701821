/*
 * Renders the footer through renderGalnoRa from the stored view model, always with
 * updateChangedFlags(1) instead of the incoming flags.
 */
package cards.moneycard.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.moneycard4.MoneyCardViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class MoneyCardFooterContent implements Function2 {
    public final MoneyCardViewModel model;

    public MoneyCardFooterContent(MoneyCardViewModel model, int changed) {
        this.model = model;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object flags) {
        final Composer composer = (Composer) composerArg;
        MoneyCardScreenKt.renderGalnoRa(model, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}

/*
 * Renders the action item list through renderActionItems, using the stored list and the callback
 * that receives item actions. Flags are fixed at updateChangedFlags(1).
 */
package cards.moneycard.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import moneycard2.MoneyCardActionCallback;

public final class MoneyCardListContent implements Function2 {
    public final List items;
    public final MoneyCardActionCallback presenter;

    public MoneyCardListContent(List items, MoneyCardActionCallback presenter, int changed) {
        this.items = items;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object flags) {
        final Composer composer = (Composer) composerArg;
        MoneyCardScreenKt.renderActionItems(items, presenter, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}

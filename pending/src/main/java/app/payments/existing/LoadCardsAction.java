/*
 * Click callback: it sets loading to true and then passes a list copied from cards.d to the view
 * model's onAddPaymentsClicked.
 */
package app.payments.existing;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import payments.existing.viewmodels.ExistingPaymentsViewModelBase;

import v1.v_2;

import kotlin.jvm.functions.Function0;

public final class LoadCardsAction implements Function0 {
    public final ExistingPaymentsViewModelBase actions;
    public final v_2 cards;
    public final MutableState loading;

    public LoadCardsAction(final MutableState loading, final ExistingPaymentsViewModelBase actions, final v_2 cards) {
        this.actions = actions;
        this.cards = cards;
        this.loading = loading;
    }

    @Override
    public final Object invoke() {
        // Set first, so loading is already true while onAddPaymentsClicked runs.
        this.loading.setValue(true);
        // toList makes a new list, so later changes to cards.d do not change the list handed on.
        final List list = CollectionsKt.toList(this.cards.d);
        this.actions.onAddPaymentsClicked(list);
        return Unit.INSTANCE;
    }
}

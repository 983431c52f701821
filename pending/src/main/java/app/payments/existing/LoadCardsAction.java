package app.payments.existing;

import androidx.compose.runtime.e2_2;

import java.util.List;

import je0.h0_2;

import kotlin.collections.CollectionsKt;

import payments.existing.viewmodels.ExistingPaymentsViewModelBase;

import v1.v_2;

import ve0.a_2;

/**
 * Starts adding payments with a snapshot of the current cards.
 */
public final class LoadCardsAction implements a_2 {
    public final ExistingPaymentsViewModelBase actions;
    public final v_2 cards;
    public final e2_2 loading;

    public LoadCardsAction(final e2_2 loading, final ExistingPaymentsViewModelBase actions, final v_2 cards) {
        this.actions = actions;
        this.cards = cards;
        this.loading = loading;
    }

    @Override
    public final Object invoke() {
        // loading is set before the view model call, so it is already true while
        // onAddPaymentsClicked runs.
        this.loading.setValue(true);
        // toList copies cards.d, so later changes to the cards do not affect the list passed on.
        final List list = CollectionsKt.toList(this.cards.d);
        this.actions.onAddPaymentsClicked(list);
        return h0_2.a;
    }
}

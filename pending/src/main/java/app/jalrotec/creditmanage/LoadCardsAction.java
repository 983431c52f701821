/*
 * No-argument action that builds a CreditManagePageUiKt.SaveCardSelectionJob from the captured
 * o4_2 value and the loading and dialog MutableStates. It passes the job with the captured scope
 * to if0.h_2.c, the same path CardSelectLambda takes but without a chosen card.
 */
package app.jalrotec.creditmanage;

import androidx.compose.runtime.MutableState;

import app.draggable.o4_2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadCardsAction implements Function0 {
    public final CoroutineScope $scope;
    public final o4_2 $state;
    public final MutableState $isLoading$delegate;
    public final MutableState $showDialog$delegate;

    /**
     * Loading state comes first, then dialog state. Keep this order, since both are MutableState
     * and a swap would compile unnoticed.
     */
    public LoadCardsAction(MutableState mutableState, MutableState mutableState2, o4_2 locationStatusProvider, CoroutineScope coroutineScope) {
        this.$scope = coroutineScope;
        this.$state = locationStatusProvider;
        this.$isLoading$delegate = mutableState;
        this.$showDialog$delegate = mutableState2;
    }

    @Override
    public final Object invoke() {
        if0.h_2.c(this.$scope, null, null, new CreditManagePageUiKt.SaveCardSelectionJob(this.$state, this.$isLoading$delegate, this.$showDialog$delegate, null), 3);
        return Unit.INSTANCE;
    }
}

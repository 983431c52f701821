/*
 * Card selection callback. Each invoke casts its argument to PaymentCardInfo and builds a new
 * CreditManagePageUiKt.SelectMoneyCardJob from it, the captured o4_2 value and the loading and
 * dialog MutableStates. It then passes that job to if0.h_2.c together with the captured scope.
 */
package app.jalrotec.creditmanage;

import androidx.compose.runtime.MutableState;

import app.draggable.o4_2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import payments.split.PaymentCardInfo;

public final class CardSelectLambda implements Function1 {
    public final CoroutineScope $scope;
    public final o4_2 $state;
    public final MutableState $isLoading$delegate;
    public final MutableState $showDialog$delegate;

    /**
     * Arguments arrive as loading state, dialog state, o4_2, then scope. Both states are
     * MutableState, so swapping them at a call site compiles but exchanges the loading and dialog
     * flags.
     */
    public CardSelectLambda(MutableState mutableState, MutableState mutableState2, o4_2 locationStatusProvider, CoroutineScope coroutineScope) {
        this.$scope = coroutineScope;
        this.$state = locationStatusProvider;
        this.$isLoading$delegate = mutableState;
        this.$showDialog$delegate = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        // A fresh job is built on every selection, so each one carries its own card. A
        // non-PaymentCardInfo argument throws ClassCastException before anything is passed on.
        if0.h_2.c(this.$scope, null, null, new CreditManagePageUiKt.SelectMoneyCardJob((PaymentCardInfo) obj, this.$state, this.$isLoading$delegate, this.$showDialog$delegate, null), 3);
        return Unit.INSTANCE;
    }
}

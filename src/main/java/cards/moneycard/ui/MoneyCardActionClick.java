/*
 * Click action that reports its stored MoneyCardActionType to the callback on each invoke, so one
 * instance per action type routes clicks.
 */
package cards.moneycard.ui;

import com.alvora.tbapp.features.cards.moneycard.models.MoneyCardActionType;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import moneycard2.MoneyCardActionCallback;

public final class MoneyCardActionClick implements Function0 {
    public final MoneyCardActionCallback presenter;
    public final MoneyCardActionType actionType;

    public MoneyCardActionClick(MoneyCardActionCallback presenter, MoneyCardActionType actionType) {
        this.presenter = presenter;
        this.actionType = actionType;
    }

    @Override
    public final Object invoke() {
        presenter.onMoneyCardAction(actionType);
        return Unit.INSTANCE;
    }
}

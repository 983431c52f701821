/*
 * Sends AccountAction.Cancel to the stored BaseAuthViewModel each time it is invoked and returns
 * Unit. It holds no other state, so it can run any number of times.
 */
package app.passwordauth2;

import app.account.ui.AccountAction;

import app.login.link.BaseAuthViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchEventAction implements Function0 {
    public final BaseAuthViewModel presenter;

    public DispatchEventAction(BaseAuthViewModel baseAuthViewModel) {
        this.presenter = baseAuthViewModel;
    }

    @Override
    public final Object invoke() {
        this.presenter.onEvent(AccountAction.Cancel.INSTANCE);
        return Unit.INSTANCE;
    }
}

/*
 * A no-argument callback chosen by type. Type 0 sends AccountAction.Reset to the target
 * BaseAuthViewModel and returns Unit. Any other type passes target as a Function0 to
 * ConversationItemKt.d and returns whatever that call returns, which need not be Unit.
 */
package app.passwordauth2;

import app.account.ui.AccountAction;

import app.login.link.BaseAuthViewModel;

import io.intercom.android.sdk.m5.components.ConversationItemKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionOrDelegate implements Function0 {
    public final Object target;
    public final int type;

    public ActionOrDelegate(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0 -> {
                ((BaseAuthViewModel) this.target).onEvent(AccountAction.Reset.INSTANCE);
                return Unit.INSTANCE;
            }
            default -> {
                return ConversationItemKt.d((Function0) this.target);
            }
        }
    }
}

package account.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.account.AccountViewModelBase;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final AccountViewModelBase viewModelState;
    public final ActionHandler2 state;

    public ContentLambda(AccountViewModelBase viewModelState, ActionHandler2 actionHandler, int i) {
        this.viewModelState = viewModelState;
        this.state = actionHandler;
    }

    /**
     * p0 must be a Composer and p1 a Number, or the casts throw. CreateAccountFragmentUi gets its
     * flag from RecomposeScopeImplKt.updateChangedFlags(1) rather than from p1.
     */
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        AccountFragmentUiKt.CreateAccountFragmentUi(this.viewModelState, this.state, composer, changed);
        return Unit.INSTANCE;
    }
}

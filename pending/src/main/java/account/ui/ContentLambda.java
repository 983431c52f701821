package account.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.i3_2;

import app.account.AccountViewModelBase;

import je0.h0_2;

import ve0.p_2;

public final class ContentLambda implements p_2 {
    public final AccountViewModelBase viewModelState;
    public final ActionHandler2 state;

    public ContentLambda(AccountViewModelBase viewModelState, ActionHandler2 actionHandler, int i) {
        this.viewModelState = viewModelState;
        this.state = actionHandler;
    }

    /**
     * p0 must be a Composer and p1 a Number, or the casts throw. CreateAccountFragmentUi gets its
     * flag from i3_2.b(1) rather than from p1.
     */
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        int changed = i3_2.b(1);
        AccountFragmentUiKt.CreateAccountFragmentUi(this.viewModelState, this.state, composer, changed);
        return h0_2.a;
    }
}

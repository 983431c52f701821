/*
 * Adapts AccountUpdateSuccessContent into a two-argument Compose function that passes on the
 * captured UI state and action callback along with the Composer from its first argument.
 */
package ui.shared;

import activationsuccess.AccountUpdateSuccessUiState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Lambda implementation of Function2

public final class ShellContent implements Function2 {

    /**
     * The constructor's changeFlags is not kept; every invocation passes RecomposeScopeImplKt.updateChangedFlags(1) whatever value
     * was given.
     */
    public final AccountUpdateSuccessUiState viewModel;
    public final Function0 onAction;

    public ShellContent(AccountUpdateSuccessUiState viewModel, Function0 onAction, int changeFlags) {
        this.viewModel = viewModel;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Integer) arg2).intValue();
        // Because the flags are the constant 1, the value passed on is the same on every call. The
        // Integer second argument is unboxed and ignored.
        int bridgedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        AccountUpdateSuccessScreenUiKt.AccountUpdateSuccessContent(viewModel, onAction, composer, bridgedFlags);
        return Unit.INSTANCE;
    }
}

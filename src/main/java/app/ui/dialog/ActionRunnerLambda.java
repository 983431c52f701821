/*
 * A zero-argument callback whose variant decides how primary and secondary are used. Variant 0
 * runs an action and then hides a dialog by setting its state to false. Variant 1 reports an
 * unknown credential error to a callback on an executor. Variant 2 runs an action only while the
 * login state is not loading. Every variant returns Unit.
 */
package app.ui.dialog;

import androidx.compose.runtime.MutableState;

import java.util.concurrent.Executor;

import kotlin.Unit;

import login.events.LoginUiState;

import kotlin.jvm.functions.Function0;

public final class ActionRunnerLambda implements Function0 {
    public final int variant;
    public final Object primary;
    public final Object secondary;

    public ActionRunnerLambda(int variant, Object primary, Object secondary) {
        this.variant = variant;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((Function0) this.primary).invoke();
                ((MutableState) this.secondary).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                androidx.credentials.CredentialManagerCallback callback = (androidx.credentials.CredentialManagerCallback) this.secondary;
                ((Executor) this.primary).execute(() -> callback.onError(new androidx.credentials.exceptions.GetCredentialUnknownException()));
                return Unit.INSTANCE;
            default:
                LoginUiState loginUiState = (LoginUiState) this.secondary;
                Function0 function0 = (Function0) this.primary;
                // An invocation while loading is dropped, not queued.
                if (!loginUiState.isLoading()) {
                    function0.invoke();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Fills the same fields as the general constructor but takes them in swapped order, and fixes
     * the variant at 2.
     */
    public ActionRunnerLambda(LoginUiState loginUiState, Function0 primary) {
        this.variant = 2;
        this.secondary = loginUiState;
        this.primary = primary;
    }
}

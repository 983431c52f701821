/*
 * Stores the UI state and eight callbacks for PasswordComposablesKt.PasswordContent, and repeats
 * that call on each invoke with the supplied composer. The changed flags come from the stored
 * changedBits with the low bit forced on.
 */
package app.updatepassword;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.password2.UpdatePasswordUiState;

import kotlin.Unit;

public final class PasswordScreenContent implements kotlin.jvm.functions.Function2 {

    public final UpdatePasswordUiState state;

    public final kotlin.jvm.functions.Function1 onDismiss;

    public final kotlin.jvm.functions.Function1 onSubmit;
    public final kotlin.jvm.functions.Function0 onBack;
    public final kotlin.jvm.functions.Function0 onNext;
    public final kotlin.jvm.functions.Function0 onRetry;
    public final kotlin.jvm.functions.Function0 onClear;
    /**
     * Holds the constructor's validateInput function, which is passed to PasswordContent as the
     * eighth argument.
     */
    public final kotlin.jvm.functions.Function0 onToggle;
    /**
     * Holds the navigateToMain function, which is passed last before the composer.
     */
    public final kotlin.jvm.functions.Function0 onOpen;
    /**
     * Changed flags captured at construction; invoke ORs in the low bit before passing them on.
     */
    public final int changedBits;

    public PasswordScreenContent(UpdatePasswordUiState uiState, kotlin.jvm.functions.Function1 dismissHandler, kotlin.jvm.functions.Function1 submitHandler, kotlin.jvm.functions.Function0 navigateBack, kotlin.jvm.functions.Function0 navigateNext, kotlin.jvm.functions.Function0 navigateRetry, kotlin.jvm.functions.Function0 navigateClear, kotlin.jvm.functions.Function0 validateInput, kotlin.jvm.functions.Function0 navigateToMain, int bits) {

        this.state = uiState;
        this.onDismiss = dismissHandler;
        this.onSubmit = submitHandler;
        this.onBack = navigateBack;
        this.onNext = navigateNext;
        this.onRetry = navigateRetry;
        this.onClear = navigateClear;

        this.onToggle = validateInput;

        this.onOpen = navigateToMain;
        this.changedBits = bits;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        // For example, stored bits of 6 become 7 after the OR, and updateChangedFlags then
        // processes that value.
        int i = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        PasswordComposablesKt.PasswordContent(state, onDismiss, onSubmit, onBack, onNext, onRetry, onClear, onToggle, onOpen, composer, i);
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}

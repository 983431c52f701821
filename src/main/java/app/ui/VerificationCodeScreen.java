/*
 * Function2 over a Composer and a changed int that calls
 * VerificationCodeScreenKt.VerificationCodeContent with values captured at construction: the UI
 * state, the code text, the enabled flag, a value-change callback and four Function0 callbacks,
 * plus flags from which the outgoing changed bits are derived.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.auth.ui.VerificationCodeUiState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class VerificationCodeScreen implements Function2 {

    public final VerificationCodeUiState state;
    public final String code;
    public final boolean enabled;
    public final Function1 onValueChange;
    /**
     * onDone, onCancel, onResend and onSkip share the Function0 type and are passed on in this
     * order, so reordering constructor arguments swaps behaviours without any compile error.
     */
    public final Function0 onDone;
    public final Function0 onCancel;
    public final Function0 onResend;
    public final Function0 onSkip;
    /**
     * Read only in invoke, where bit 0 is set before use, so whatever the caller puts in bit 0 has
     * no effect.
     */
    public final int flags;

    public VerificationCodeScreen(VerificationCodeUiState state, String code, boolean enabled, Function1 onValueChange, Function0 onDone, Function0 onCancel, Function0 onResend, Function0 onSkip, int flags) {
        this.state = state;
        this.code = code;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.onDone = onDone;
        this.onCancel = onCancel;
        this.onResend = onResend;
        this.onSkip = onSkip;
        this.flags = flags;
    }

    /**
     * Changed is only type-checked. The stored flags are reused with bit 0 forced on. Example:
     * flags 0x30 becomes 0x31 before RecomposeScopeImplKt.updateChangedFlags.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerFactory = (Composer) composer;
        ((Integer) changed).getClass();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        VerificationCodeScreenKt.VerificationCodeContent(this.state, this.code, this.enabled, this.onValueChange, this.onDone, this.onCancel, this.onResend, this.onSkip, composerFactory, changedFlags);
        return Unit.INSTANCE;
    }
}

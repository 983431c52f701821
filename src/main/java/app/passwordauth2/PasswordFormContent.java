/*
 * Replays PasswordAuthContent with the exact arguments captured at construction, so that form can
 * be drawn again from this object with only a Composer. It holds the ui state, title, snackbar
 * host state, a one-argument navigation callback, four Function0 callbacks and the caller's change
 * flags.
 */
package app.passwordauth2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.account.ui.PasswordAuthUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PasswordFormContent implements Function2 {
    public final PasswordAuthUiState config;
    public final Function0 onBack;
    public final Function0 onCancel;
    public final Function0 onConfirm;
    public final Function0 onDone;
    public final Function1 onNavigate;
    public final androidx.compose.material3.SnackbarHostState sheetState;
    public final String title;

    /**
     * The parameters are stored by name rather than by position. Passing onCancel and onConfirm in
     * each other's places at a call site would swap their behaviours with no error.
     */
    public PasswordFormContent(PasswordAuthUiState passwordAuthUiState, String title, androidx.compose.material3.SnackbarHostState sheetState, Function1 onNavigate, Function0<Unit> onCancel, Function0<Unit> onConfirm, Function0<Unit> onBack, Function0<Unit> onDone, int changed) {
        this.config = passwordAuthUiState;
        this.title = title;
        this.sheetState = sheetState;
        this.onNavigate = onNavigate;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
        this.onBack = onBack;
        this.onDone = onDone;
        this.changed = changed;
    }

    /**
     * This is declared below the constructor, but as a final field it is still assigned exactly
     * once, inside the constructor.
     */
    public final int changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is always set on the stored changed value before it goes through updateChangedFlags. The
        // incoming int is read but not used.
        PasswordAuthScreenUiKt.PasswordAuthContent(this.config, this.title, this.sheetState, this.onNavigate, this.onCancel, this.onConfirm, this.onBack, this.onDone, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}

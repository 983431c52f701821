/*
 * Kind 0 follows the same steps as HideSheetThenInvokeAction, but keeps its two values in untyped
 * fields that are cast on every call.
 */
package app.passwordauth2;

import androidx.compose.ui.focus.FocusManager;
import android.content.Context;

import io.intercom.android.sdk.m5.conversation.ui.components.row.ExpandedTeamPresenceLayoutKt;
import io.intercom.android.sdk.models.Header;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 casts state to FocusManager and toggleVisibility to Function0. Other kinds pass a
 * Header.Expanded.SocialAccount and a Context to ExpandedTeamPresenceLayoutKt.b and return its
 * result.
 */
public final class ExpandedPresenceAction implements Function0 {
    public final int kind;
    public final Object state;
    public final Object toggleVisibility;

    /**
     * Unlike ActionRunner and SetFalseOrEmitAction, kind comes first here, followed by the two
     * values.
     */
    public ExpandedPresenceAction(int kind, Object state, Object toggleVisibility) {
        this.kind = kind;
        this.state = state;
        this.toggleVisibility = toggleVisibility;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0 -> {
                FocusManager sheetController = (FocusManager) this.state;
                Function0 function0 = (Function0) this.toggleVisibility;
                // With clearFocus(false) the clear is not forced, so a focused element that
                // refuses to give up focus keeps it. The callback still runs afterwards either
                // way.
                sheetController.clearFocus(false);
                function0.invoke();
                return Unit.INSTANCE;
            }
            default -> {
                // The call's result is returned as is, so this kind can yield a value other than
                // Unit.
                return ExpandedTeamPresenceLayoutKt.b((Header.Expanded.SocialAccount) this.state, (Context) this.toggleVisibility);
            }
        }
    }
}

/*
 * Calls c2.d0_2.a with the captured FocusRequester only when enabled was true at construction, and
 * otherwise does nothing. Both fields are final, so the outcome of the check never changes between
 * calls.
 */
package app.lambdas;

public final class ResetIfEnabledLambda implements kotlin.jvm.functions.Function0 {
    public final boolean enabled;
    public final androidx.compose.ui.focus.FocusRequester controller;

    public ResetIfEnabledLambda(boolean enabled, androidx.compose.ui.focus.FocusRequester controller) {
        this.enabled = enabled;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        if (this.enabled) {
            c2.d0_2.a(this.controller);
        }
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Runs one of two no-argument actions chosen by kind. Kind 0 makes the activity of the password
 * screen go back. Any other kind passes a stored argument to a stored callback.
 */
package app.password;

import callbacks.BoundCallback;

import com.alvora.tbapp.features.activation.password.update.UpdatePasswordFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UpdatePasswordAction implements Function0 {
    public final int kind;
    public final Object target;

    public UpdatePasswordAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Every kind other than 0 falls to default, so target must then be a BoundCallback, or the
        // cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((UpdatePasswordFragment) this.target).requireActivity().onBackPressed();
                return Unit.INSTANCE;
            default:
                {
                    BoundCallback bound = (BoundCallback) this.target;
                    // This branch returns whatever the callback returns, not Unit.
                    return bound.callback.call(bound.argument);
                }
        }
    }
}

/*
 * No-argument callback whose target type depends on kind and is cast only inside invoke. A target
 * that does not match its kind therefore fails with ClassCastException when the callback runs, not
 * when it is built.
 */
package account.register;

import androidx.compose.runtime.e2_2;

import com.alvora.tbapp.features.registration.register.RegisterFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RegisterStateLambda implements Function0<Object> {
    public final int kind;
    public final Object target;

    public RegisterStateLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // kind 0 checks the fragment's arguments, any other kind resets the given state to false
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Yields a boxed Boolean, true only when getArgs().data is non-null.
                return Boolean.valueOf(((RegisterFragment) this.target).getArgs().data != null);
            default:
                ((e2_2) this.target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}

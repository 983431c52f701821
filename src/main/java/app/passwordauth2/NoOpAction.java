/*
 * Does nothing and returns Unit. It can be passed wherever a Function0 is required.
 */
package app.passwordauth2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction implements Function0 {
    public NoOpAction() {
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}

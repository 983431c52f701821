/*
 * No-op action that returns Unit.
 */
package app.updatepassword;

import kotlin.Unit;

public final class EmptyAction implements kotlin.jvm.functions.Function0 {

    @Override
    public final Object invoke() {

        Unit u = Unit.INSTANCE;
        return u;
    }
}

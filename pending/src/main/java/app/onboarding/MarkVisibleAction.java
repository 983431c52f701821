/*
 * Function that sets field a of its t1_2 argument to true and returns Unit.
 */
package app.onboarding;

import app.home.t1_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class MarkVisibleAction
        implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        ((t1_2) obj).a = true;
        return Unit.INSTANCE;
    }
}

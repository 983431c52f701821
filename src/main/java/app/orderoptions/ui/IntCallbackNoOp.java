/*
 * An Int callback that ignores its value and returns Unit; a null argument throws
 * NullPointerException on unboxing.
 */
package app.orderoptions.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class IntCallbackNoOp implements Function1<Integer, Unit> {
    @Override
    public final Unit invoke(Integer o) {
        o.intValue();
        return Unit.INSTANCE;
    }
}

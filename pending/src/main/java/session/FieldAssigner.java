/*
 * Delays a write until call time: each invoke puts value into the BackHandlerState's onBack field,
 * overwriting whatever callback was there, and returns Unit.
 */
package session;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Assigns to a field in an object.
 */
public final class FieldAssigner implements Function0 {
    public final BackHandlerState holder;
    public final Function0 value;
    public FieldAssigner(BackHandlerState holder, Function0 value) {
        this.holder = holder;
        this.value = value;
    }

    @Override
    public Object invoke() {
        this.holder.onBack = this.value;
        return Unit.INSTANCE;
    }
}

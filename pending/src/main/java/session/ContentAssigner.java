/*
 * Delays a write until call time: each invoke stores value as the holder's onBack callback,
 * replacing the one before, and returns Unit.
 */
package session;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Assigns to a content field holder (mutable content)
 */
public final class ContentAssigner implements Function0 {
    public final PredictiveBackState holder;
    public final Function2 value;
    public ContentAssigner(PredictiveBackState holder, Function2 value) {
        this.holder = holder;
        this.value = value;
    }

    @Override
    public Object invoke() {
        this.holder.onBack = this.value;
        return Unit.INSTANCE;
    }
}

package app.callbacks;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Does nothing and returns Unit.INSTANCE, for callers that need an Function0.
 */
public final class NoOpAction implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}

package app.home3;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
/**
 * Does nothing and returns Unit.INSTANCE, for places that need an Function0.
 */
public final class NoOpAction implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}

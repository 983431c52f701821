/*
 * Zero-argument callback that sets the held MutableState to null and returns Unit, the same effect
 * as ActionDispatcher with actionKind 0.
 */
package app.restaurant.search;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ClearSearchAction implements Function0 {
    public final MutableState queryState;

    public ClearSearchAction(MutableState queryState) {
        this.queryState = queryState;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.queryState.setValue(null);
        return Unit.INSTANCE;
    }
}

/*
 * Callback that, with selector 0, sets the target MutableState to true and returns Unit; with any
 * other selector it returns the result of h() on the target cast to s0_2.
 */
package app.orderhistory.ui;

import androidx.compose.runtime.MutableState;

import ui.lazy.list.s0_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class FlagSetOrQueryAction implements Function0<Object> {
    public final int selector;
    public final Object target;

    public FlagSetOrQueryAction(Object obj, int selector) {
        this.selector = selector;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                ((MutableState) this.target).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                return ((s0_2) this.target).h();
        }
    }
}

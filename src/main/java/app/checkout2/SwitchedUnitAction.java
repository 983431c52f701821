/*
 * No-argument callback whose selector chooses the result: 0 returns Unit without doing anything,
 * and any other value returns the result of BottomBarButtonComponentKt.f().
 */
package app.checkout2;

import io.intercom.android.sdk.m5.conversation.ui.components.composer.BottomBarButtonComponentKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class SwitchedUnitAction implements Function0<Object> {
    public final int selector;

    /**
     * Only 0 is singled out; every other selector takes the default branch.
     */
    public SwitchedUnitAction(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return Unit.INSTANCE;
            default:
                return BottomBarButtonComponentKt.f();
        }
    }
}

/*
 * Click action that inverts the boolean held in a MutableState, so that true becomes false and
 * false becomes true on each invoke.
 */
package cards.moneycard.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ToggleStateAction implements Function0 {
    public final MutableState checkedState;

    public ToggleStateAction(MutableState checkedState) {
        this.checkedState = checkedState;
    }

    @Override
    public final Object invoke() {
        MutableState checkedState = this.checkedState;
        // The state must already hold a Boolean, or the cast fails.
        checkedState.setValue(!(Boolean) checkedState.getValue());
        return Unit.INSTANCE;
    }
}

package cards.moneycard.ui;

import androidx.compose.runtime.e2_2;

import common.Unit;

import functions.Function0;

public final class ToggleStateAction implements Function0 {
    public final e2_2 checkedState;

    public ToggleStateAction(e2_2 checkedState) {
        this.checkedState = checkedState;
    }

    @Override
    public final Object invoke() {
        e2_2 checkedState = this.checkedState;
        // Reads then writes, so each invoke flips the stored Boolean and two invokes restore it.
        checkedState.setValue(!(Boolean) checkedState.getValue());
        return Unit.INSTANCE;
    }
}

/*
 * Holds two reset actions, chosen by which constructor built the instance. The two-state
 * constructor sets kind 0, which clears a text state to an empty field value and then sets a
 * second state to false. The callback constructor sets kind 1, which sets its state to false and
 * then runs the captured callback.
 */
package app.compose;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import app.checkout.TextFieldStates;

public final class ResetStateLambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final MutableState state;
    public final Object captured;

    /**
     * The first argument is the text state that gets cleared; the second is the state set to
     * false.
     */
    public ResetStateLambda(MutableState mutableState, MutableState mutableState2) {
        this.kind = 0;
        this.state = mutableState;
        this.captured = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MutableState mutableState = (MutableState) this.captured;
                this.state.setValue(TextFieldStates.textFieldValue(""));
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) this.captured;
                // The state is set to false before the callback runs, so the callback already sees
                // it false.
                this.state.setValue(Boolean.FALSE);
                function0.invoke();
                return Unit.INSTANCE;
        }
    }

    public ResetStateLambda(kotlin.jvm.functions.Function0 captured, MutableState mutableState) {
        this.kind = 1;
        this.captured = captured;
        this.state = mutableState;
    }
}

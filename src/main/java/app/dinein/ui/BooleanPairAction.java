/*
 * Reads two Compose boolean states at call time and passes their current values, first then
 * second, to a stored two-argument action.
 */
package app.dinein.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BooleanPairAction implements Function0 {
    public final Function2 action;
    public final MutableState firstFlag;
    public final MutableState secondFlag;

    public BooleanPairAction(Function2 action, MutableState mutableState, MutableState mutableState2) {
        this.action = action;
        this.firstFlag = mutableState;
        this.secondFlag = mutableState2;
    }

    @Override // Function0
    public final Object invoke() {
        // Values are read when invoked, not at construction, so state changes made after this
        // object was built are seen.
        Boolean first = (Boolean) this.firstFlag.getValue();
        // Unboxing makes a null in either state throw NullPointerException before the action runs.
        first.booleanValue();
        Boolean second = (Boolean) this.secondFlag.getValue();
        second.booleanValue();
        this.action.invoke(first, second);
        return Unit.INSTANCE;
    }
}

/*
 * Selects the first candidate index when the float state is below -20 and nothing is selected,
 * then always resets the float to 0.
 */
package app.galnora;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import java.util.List;

public final class FloatThresholdAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 onAutoSelect;
    public final MutableFloatState floatState;
    public final MutableIntState selectedIndex;
    public final MutableState selectionPending;
    public final MutableState candidateIndices;
    public final MutableIntState state;

    public FloatThresholdAction(kotlin.jvm.functions.Function0 onAutoSelect, MutableFloatState floatState, MutableIntState selectedIndex, MutableState selectionPending, MutableState candidateIndices, MutableIntState state) {
        this.onAutoSelect = onAutoSelect;
        this.floatState = floatState;
        this.selectedIndex = selectedIndex;
        this.selectionPending = selectionPending;
        this.candidateIndices = candidateIndices;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // A value of -25 triggers, while -20 itself does not. A selectedIndex other than -1 means
        // a selection is already in progress and blocks this branch.
        if (this.floatState.getFloatValue() < -20.0f && this.selectedIndex.getIntValue() == -1) {
            this.selectionPending.setValue(Boolean.TRUE);
            // The candidate list must not be empty here, since get(0) throws on an empty list.
            this.selectedIndex.setIntValue(((Number) ((List) this.candidateIndices.getValue()).get(0)).intValue());
            this.state.setIntValue(1);
            this.onAutoSelect.invoke();
        }
        // The reset runs in both branches, so the next call always starts from 0.
        this.floatState.setFloatValue(0.0f);
        return kotlin.Unit.INSTANCE;
    }
}

package app.galnora;

import androidx.compose.runtime.b2_2;
import androidx.compose.runtime.c2_2;
import androidx.compose.runtime.MutableState;

import java.util.List;

public final class FloatThresholdAction implements ve0.a_2 {
    public final ve0.a_2 onAutoSelect;
    public final b2_2 floatState;
    public final c2_2 selectedIndex;
    public final MutableState selectionPending;
    public final MutableState candidateIndices;
    public final c2_2 state;

    public FloatThresholdAction(ve0.a_2 onAutoSelect, b2_2 floatState, c2_2 selectedIndex, MutableState selectionPending, MutableState candidateIndices, c2_2 state) {
        this.onAutoSelect = onAutoSelect;
        this.floatState = floatState;
        this.selectedIndex = selectedIndex;
        this.selectionPending = selectionPending;
        this.candidateIndices = candidateIndices;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Triggers only below -20 and with nothing selected; it then picks the first candidate,
        // which must exist.
        if (this.floatState.getFloatValue() < -20.0f && this.selectedIndex.getIntValue() == -1) {
            this.selectionPending.setValue(Boolean.TRUE);
            this.selectedIndex.setIntValue(((Number) ((List) this.candidateIndices.getValue()).get(0)).intValue());
            this.state.setIntValue(1);
            this.onAutoSelect.invoke();
        }
        // The value is reset to 0 whether or not a selection was triggered.
        this.floatState.setFloatValue(0.0f);
        return je0.h0_2.a;
    }
}

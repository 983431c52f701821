package app.dish.ui;

import androidx.compose.runtime.e2_2;

import com.alvora.tbapp.features.dish.models.DishAction;

import je0.h0_2;

import ve0.l_2;

public final class DishDecrementAction implements ve0.a_2 {
    public final DishAction count;
    public final e2_2 layoutState;
    public final l_2 style;

    public DishDecrementAction(DishAction count, l_2 style, e2_2 layoutState) {
        this.count = count;
        this.style = style;
        this.layoutState = layoutState;
    }

    @Override // ve0.a_2
    public final Object invoke() {
        // At zero nothing changes and the callback is not called.
        if (((Number) this.layoutState.getValue()).intValue() == 0) {
            return h0_2.a;
        }
        // With ADD the count stops at 1, while any other action may go from 1 to 0. The callback
        // receives the new value.
        if (this.count != DishAction.ADD || ((Number) this.layoutState.getValue()).intValue() != 1) {
            e2_2 mutableState = this.layoutState;
            mutableState.setValue(Integer.valueOf(((Number) mutableState.getValue()).intValue() - 1));
            this.style.invoke(Integer.valueOf(((Number) mutableState.getValue()).intValue()));
        }
        return h0_2.a;
    }
}

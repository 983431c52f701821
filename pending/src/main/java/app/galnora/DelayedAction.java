package app.galnora;

import androidx.compose.runtime.c2_2;
import androidx.compose.runtime.MutableState;

public final class DelayedAction implements ve0.a_2 {
    public final boolean selected;
    public final ve0.a_2 onSelectedClick;
    public final int cardCount;
    public final int index;
    public final ve0.a_2 onStart;
    public final MutableState animating;
    public final c2_2 selectedIndex;
    public final c2_2 step;

    public DelayedAction(boolean selected, ve0.a_2 onSelectedClick, int cardCount, int index, ve0.a_2 onStart, MutableState animating, c2_2 selectedIndex, c2_2 step) {
        this.selected = selected;
        this.onSelectedClick = onSelectedClick;
        this.cardCount = cardCount;
        this.index = index;
        this.onStart = onStart;
        this.animating = animating;
        this.selectedIndex = selectedIndex;
        this.step = step;
    }

    @Override
    public final Object invoke() {
        // A selected card only runs onSelectedClick, and only if it is set.
        if (this.selected) {
            ve0.a_2 onSelectedClick = this.onSelectedClick;
            if (onSelectedClick != null) {
                onSelectedClick.invoke();
            }
        } else if (this.cardCount != 0 && !((Boolean) this.animating.getValue()).booleanValue() && this.selectedIndex.getIntValue() == -1) {
            this.selectedIndex.setIntValue(this.index);
            this.step.setIntValue(1);
            this.onStart.invoke();
        }
        return je0.h0_2.a;
    }
}

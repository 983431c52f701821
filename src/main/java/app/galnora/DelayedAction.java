/*
 * Handles a click on one card. A selected card only forwards to onSelectedClick when one is given.
 * An unselected card starts a selection only when there are cards, no animation is running and
 * selectedIndex holds -1; starting records this card's index, sets step to 1, then calls onStart.
 */
package app.galnora;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

public final class DelayedAction implements kotlin.jvm.functions.Function0 {
    public final boolean selected;
    public final kotlin.jvm.functions.Function0 onSelectedClick;
    public final int cardCount;
    public final int index;
    public final kotlin.jvm.functions.Function0 onStart;
    public final MutableState animating;
    public final MutableIntState selectedIndex;
    public final MutableIntState step;

    public DelayedAction(boolean selected, kotlin.jvm.functions.Function0 onSelectedClick, int cardCount, int index, kotlin.jvm.functions.Function0 onStart, MutableState animating, MutableIntState selectedIndex, MutableIntState step) {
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
        if (this.selected) {
            kotlin.jvm.functions.Function0 onSelectedClick = this.onSelectedClick;
            if (onSelectedClick != null) {
                onSelectedClick.invoke();
            }
        } else if (this.cardCount != 0 && !((Boolean) this.animating.getValue()).booleanValue() && this.selectedIndex.getIntValue() == -1) {
            this.selectedIndex.setIntValue(this.index);
            this.step.setIntValue(1);
            // onStart runs after both states are written, so it sees the new index and step.
            this.onStart.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}

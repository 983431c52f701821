/*
 * Calls onMultipleItems only when the captured list holds two or more elements; an empty or
 * one-item list does nothing.
 */
package app.jalrotec.creditmanage;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MultipleCardsAction implements Function0 {
    public final Function0 $onMultipleItems;
    public final List $this_with;

    public MultipleCardsAction(List list, Function0 onMultipleItems) {
        this.$this_with = list;
        this.$onMultipleItems = onMultipleItems;
    }

    @Override
    public final Object invoke() {
        // The size is read at invoke time, not at construction, so later changes to the same list
        // object count.
        if (this.$this_with.size() > 1) {
            this.$onMultipleItems.invoke();
        }
        return Unit.INSTANCE;
    }
}

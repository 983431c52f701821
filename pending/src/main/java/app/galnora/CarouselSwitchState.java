/*
 * Advances a multi-step card switch driven by integer signals: 1 moves step to 2, 2 moves it to 3,
 * and 3 reorders the shared indices list, resets step to 0 and selectedIndex to -1, then passes a
 * new AutoSelectCardCoroutine and the stored scope to if0.h_2.c. All state lives in the state
 * objects passed in, so anything else holding the same objects sees each change. Any other value
 * changes nothing.
 */
package app.galnora;

import androidx.compose.runtime.c2_2;
import androidx.compose.runtime.MutableState;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CarouselSwitchState implements ve0.l_2 {
    public final if0.h0_2 scope;
    public final c2_2 step;
    public final MutableState isFirst;
    public final MutableState indices;
    public final c2_2 selectedIndex;
    public final ve0.l_2 onSelected;

    public CarouselSwitchState(if0.h0_2 scope, c2_2 step, MutableState isFirst, MutableState indices, c2_2 selectedIndex, ve0.l_2 onSelected) {
        this.scope = scope;
        this.step = step;
        this.isFirst = isFirst;
        this.indices = indices;
        this.selectedIndex = selectedIndex;
        this.onSelected = onSelected;
    }

    @Override
    public final Object invoke(Object value) {
        int intValue = (Integer) value;
        c2_2 step = this.step;
        // Value 1 is handled in the else branch below, and values other than 1, 2 and 3 fall
        // through with no change.
        if (intValue != 1) {
            if (intValue == 2) {
                step.setIntValue(3);
                return je0.h0_2.a;
            }
            if (intValue == 3) {
                MutableState isFirst = this.isFirst;
                boolean booleanValue = ((Boolean) isFirst.getValue()).booleanValue();
                MutableState indices = this.indices;
                c2_2 selectedIndex = this.selectedIndex;
                List list;
                // When isFirst is true the list rotates left, so [0, 1, 2] becomes [1, 2, 0], and
                // get(0) needs a non-empty list. Otherwise, with selectedIndex 2, [0, 1, 2]
                // becomes [2, 0, 1].
                if (booleanValue) {
                    // Move the first index to the end
                    list = CollectionsKt.plus((Collection) CollectionsKt.drop((Iterable) (List) indices.getValue(), 1), (Iterable) CollectionsKt.listOf(((List) indices.getValue()).get(0)));
                } else {
                    // Move the selected index to the front
                    list = CollectionsKt.toMutableList((Collection) (List) indices.getValue());
                    // Integer.valueOf selects remove(Object), so the matching value is removed
                    // rather than the element at that position.
                    list.remove(Integer.valueOf(selectedIndex.getIntValue()));
                    list.add(0, Integer.valueOf(selectedIndex.getIntValue()));
                }
                // The new list is written before step and selectedIndex are reset. The reset
                // happens before the AutoSelectCardCoroutine is built with the same state objects.
                indices.setValue(list);
                step.setIntValue(0);
                selectedIndex.setIntValue(-1);
                if0.h_2.c(this.scope, null, null, new AutoSelectCardCoroutine(this.onSelected, step, isFirst, indices, null), 3);
                return je0.h0_2.a;
            }
        } else {
            step.setIntValue(2);
        }
        return je0.h0_2.a;
    }
}

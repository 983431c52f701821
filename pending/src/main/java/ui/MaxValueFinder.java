/*
 * With kind 0 it returns the largest maximum intrinsic width among the owner's measured
 * paragraphs, or 0 when there are none. Any other kind reads the two floats of a FloatStatePair
 * and reports whether the first is smaller. The owner's type must fit the kind or the cast fails.
 */
package ui;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function0;

import state.FloatStatePair;

public final class MaxValueFinder implements Function0 {

    public final int kind;
    public final Object owner;

    public MaxValueFinder(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        MeasuredParagraph next;
        Float f = null;
        switch (this.kind) {
            case 0:
                ArrayList listItems = ((MeasuredParagraphs) this.owner).infoList;
                // An empty list leaves next null, so the result falls back to 0.0f.
                if (listItems.isEmpty()) {
                    next = null;
                } else {
                    Iterator it = listItems.iterator();
                    next = (MeasuredParagraph) it.next();
                    if (it.hasNext()) {
                        float maxWidth = next.intrinsics.maxIntrinsicWidth();
                        do {
                            MeasuredParagraph candidate = (MeasuredParagraph) it.next();
                            float width = candidate.intrinsics.maxIntrinsicWidth();
                            // Only a strictly larger width replaces the best, so widths 10, 30, 30
                            // select the second paragraph and return 30; Float.compare ranks NaN
                            // above every number, so a NaN width would win.
                            if (Float.compare(maxWidth, width) < 0) {
                                next = candidate;
                                maxWidth = width;
                            }
                        } while (it.hasNext());
                    }
                }
                MeasuredParagraph widest = next;
                if (widest != null) {
                    // The width is read again from the chosen paragraph instead of reusing
                    // maxWidth, so maxIntrinsicWidth runs once more on the winner.
                    f = Float.valueOf(widest.intrinsics.maxIntrinsicWidth());
                }
                return f != null ? f.floatValue() : 0.0f;
            default:
                FloatStatePair pair = (FloatStatePair) this.owner;
                float current = pair.first.getFloatValue();
                // Both state values are read on each call, so the result follows their current
                // values.
                return Boolean.valueOf(current < pair.second.getFloatValue());
        }
    }
}

/*
 * Kind 0 picks the measured paragraph whose minimum intrinsic width is largest and returns that
 * width as a boxed Float, or 0 when the list is empty. Kind 1 reports whether the first float of a
 * FloatStatePair is positive. Other kinds call trigger on a ReportCallbacks owner and return Unit.
 * The owner's type must fit the kind.
 */
package ui;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import app.billing.report2.ReportCallbacks;

import state.FloatStatePair;

public final class MaxValueOrPositiveCheck implements Function0 {

    public final int kind;
    public final Object owner;

    public MaxValueOrPositiveCheck(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        MeasuredParagraph next;
        Float width = null;
        switch (this.kind) {
            case 0:
                ArrayList listState = ((MeasuredParagraphs) this.owner).infoList;
                if (listState.isEmpty()) {
                    next = null;
                } else {
                    Iterator it = listState.iterator();
                    next = (MeasuredParagraph) it.next();
                    if (it.hasNext()) {
                        // The running best starts from the first paragraph, so a one-element list
                        // skips the loop and returns that paragraph's own width.
                        float maxWidth = next.intrinsics.layoutIntrinsics.minIntrinsicWidth();
                        do {
                            MeasuredParagraph candidate = (MeasuredParagraph) it.next();
                            float candidateWidth = candidate.intrinsics.layoutIntrinsics.minIntrinsicWidth();
                            // Only a strictly larger width replaces the best: widths 5, 12, 8
                            // return 12, and ties keep the earlier paragraph.
                            if (Float.compare(maxWidth, candidateWidth) < 0) {
                                next = candidate;
                                maxWidth = candidateWidth;
                            }
                        } while (it.hasNext());
                    }
                }
                MeasuredParagraph widest = next;
                if (widest != null) {
                    // The width is fetched again from the winner instead of reusing maxWidth.
                    width = Float.valueOf(widest.intrinsics.layoutIntrinsics.minIntrinsicWidth());
                }
                if (width != null) {
                    return Float.valueOf(width.floatValue());
                }
                return Float.valueOf(0.0f);
            case 1:
                FloatStatePair pair = (FloatStatePair) this.owner;
                // Zero and negative values give false, and so does NaN, because any comparison
                // with NaN is false.
                return Boolean.valueOf(pair.first.getFloatValue() > 0.0f);
            default:
                ((ReportCallbacks) this.owner).trigger();
                return Unit.INSTANCE;
        }
    }
}

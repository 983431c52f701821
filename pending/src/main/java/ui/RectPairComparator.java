/*
 * Adapts a RectPredicate to a two-argument function: each RectF argument is converted by l0_2.e
 * and the predicate's answer is returned as a boxed Boolean.
 */
package ui;

import android.graphics.RectF;

import androidx.lifecycle.l0_2;

import kotlin.jvm.functions.Function2;

public final class RectPairComparator implements Function2 {

    /**
     * Set once at construction and consulted on every invoke, with first and second kept in order.
     */
    public final RectPredicate rectComparator;

    public RectPairComparator(RectPredicate rectComparator) {
        this.rectComparator = rectComparator;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        RectF firstRect = (RectF) first;
        RectF secondRect = (RectF) second;
        // Both RectF values pass through l0_2.e before the predicate. Non-RectF arguments throw
        // ClassCastException.
        return Boolean.valueOf(this.rectComparator.matches(l0_2.e(firstRect), l0_2.e(secondRect)));
    }
}

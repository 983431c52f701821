/*
 * Adapts a two-argument function into a Comparator: compare passes both objects to it and returns
 * the result's intValue, so the function must return a Number.
 */
package app.util.comparators;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

public final class ComparatorAdapter implements Comparator {
    public final Function2 comparison;

    public ComparatorAdapter(Function2 comparison) {
        this.comparison = comparison;
    }

    @Override
    public final int compare(Object first, Object second) {
        return ((Number) this.comparison.invoke(first, second)).intValue();
    }
}

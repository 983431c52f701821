/*
 * Immutable generic pair whose equality and hashing compare components by value, with null
 * components allowed.
 */
package util;

import java.util.Objects;

/**
 * An immutable pair of two values.
 */
public final class SimplePair<F, S> {
    public final F first;
    public final S second;

    public SimplePair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(final Object o) {
        boolean result;
        // instanceof ignores type arguments, so two pairs with equal components are equal whatever
        // F and S were declared as.
        if (!(o instanceof SimplePair)) {
            result = false;
        } else {
            final SimplePair p = (SimplePair) o;
            result = Objects.equals(p.first, this.first) && Objects.equals(p.second, this.second);
        }
        return result;
    }

    /**
     * The hash is the XOR of the two component hashes, with null counting as 0. Example: hashes 5
     * and 3 give 6, and any pair (x, x) hashes to 0.
     */
    @Override
    public final int hashCode() {
        final F first = this.first;
        final int result = 0;
        int hashCode;
        if (first == null) {
            hashCode = 0;
        } else {
            hashCode = first.hashCode();
        }
        final S second = this.second;
        int hashCode2 = result;
        if (second != null) {
            hashCode2 = second.hashCode();
        }
        return (hashCode ^ hashCode2);
    }

    @Override
    public final String toString() {
        // Produces text such as Pair{a b}, writing "null" for a null component.
        return "Pair{" +
                String.valueOf(this.first) +
                " " +
                String.valueOf(this.second) +
                "}";
    }
}

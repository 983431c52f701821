/*
 * Helpers for one hash step, (hash + seed) times multiplier with int wraparound, and for joining
 * two strings in a new StringBuilder.
 */
package common;

public final class StringHashUtils {
    public static int combineHash(int seed, int multiplier, String text) {
        return (text.hashCode() + seed) * multiplier;
    }

    public static StringBuilder concatPair(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }
}

/*
 * Joins base, start, separator and end; combine(3, 7, "r", "-") gives "r3-7".
 */
package app.text3;

public final class TextBuilder {
    public static String combine(int start, int end, String base, String separator) {
        return new StringBuilder(base)
                .append(start).append(separator)
                .append(end).toString();
    }
}

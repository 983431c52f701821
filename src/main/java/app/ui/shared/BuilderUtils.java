/*
 * Appends value, then text, to builder, which keeps the change, and returns its whole contents;
 * e.g. 3 and "px" give "3px" on an empty builder.
 */
package app.ui.shared;

public final class BuilderUtils {
    public static String appendTo(int value, String text, StringBuilder builder) {
        builder.append(value);
        builder.append(text);
        return builder.toString();
    }
}
